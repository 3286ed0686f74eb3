/*
 * Lists countries in a RecyclerView, each row showing a number and a name. The constructor stores
 * the list and puts the context in a static field. Every ViewHolder reads that field to load a
 * font from assets and to size its text from the screen width, so an adapter must exist before any
 * holder is created.
 */
package com.selsato.locatorphone.location.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsato.locatorphone.location.Pojos.Pais;
import com.selsato.locatorphone.location.R;

import java.util.List;

public class RVAdapterPaises extends RecyclerView.Adapter<RVAdapterPaises.ViewHolder> {

    List<Pais> paises;
    /**
     * Shared by all instances, so the most recently built adapter's context is used for every
     * later holder.
     */
    static Context context;

    public RVAdapterPaises(List<Pais> items, Context context) {
        RVAdapterPaises.context = context;
        this.paises = items;
    }

    @Override
    public int getItemCount() {
        // The row count comes from data.countryNames, not from the paises list used when binding.
        return data.countryNames.length;
    }

    @Override
    public RVAdapterPaises.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.elementopaises, parent, false);
        return new RVAdapterPaises.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // With a null list, rows are not bound and keep whatever text they already had.
        if (paises != null) {
            viewHolder.numero.setText(paises.get(i).getNumero());
            viewHolder.pais.setText(paises.get(i).getPais());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView numero;
        TextView pais;

        Typeface fuente;

        ViewHolder(View v) {
            super(v);
            numero = v.findViewById(R.id.tvprefijo);
            pais = v.findViewById(R.id.tvnombrepa);
            fuente = Typeface.createFromAsset(context.getAssets(), "Abel-Regular.ttf");
            numero.setTypeface(fuente);
            pais.setTypeface(fuente);
            // Sizes use integer division. On a 1080 px wide screen the number gets 60 px and the
            // name, below, gets 54 px.
            numero.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDisplayMetrics().widthPixels / 18);
            pais.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDisplayMetrics().widthPixels / 20);

        }

    }

}
