/*
 * Holds both strings as given. They are set once by the constructor and there are no setters, so a
 * row never changes after it is built.
 */
package com.selsato.locatorphone.location.Pojos;

/**
 * One row of the country codes list: the shown calling code ("+34") and the country's name.
 */
public class Pais {
    private String numero;
    private String pais;

    public Pais(String numero, String pais) {
        this.numero = numero;
        this.pais = pais;
    }

    public String getNumero() {
        return numero;
    }

    public String getPais() {
        return pais;
    }
}
