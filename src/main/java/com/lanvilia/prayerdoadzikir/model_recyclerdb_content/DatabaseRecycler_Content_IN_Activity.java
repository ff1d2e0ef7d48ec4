/*
 * Shows the Indonesian prayer list as cards, one element_card_crud layout per row. A row whose
 * uuid is empty becomes a header: its card is disabled and its title is the Arabic text. Every
 * other row is enabled and titled with nama_doa rendered through Html.fromHtml. The icon comes
 * from the databases asset folder in both cases. Tapping an enabled card asks the ContentActivity
 * that hosts the list to open the prayer dialog for that uuid and name.
 */
package com.lanvilia.prayerdoadzikir.model_recyclerdb_content;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.prayerdoadzikir.ContentActivity;
import com.lanvilia.prayerdoadzikir.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DatabaseRecycler_Content_IN_Activity extends
    RecyclerView.Adapter<DatabaseRecycler_Content_IN_Activity.DatabaseViewHolder> {

    /**
     * The caller's own list, not a copy; getItemCount reads its size at each layout, so later
     * edits need a notify call.
     */
    ArrayList<Model_Content_IN_Activity> objModelClassArrayList;
    public Context context;

    public DatabaseRecycler_Content_IN_Activity(
            ArrayList<Model_Content_IN_Activity> objModelClassArrayList,
            Context context) {
        this.objModelClassArrayList = objModelClassArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public DatabaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is not attached here; RecyclerView adds it to the parent when it is placed.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.element_card_crud, parent, false);
        return new DatabaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DatabaseViewHolder holder, int position) {
        Model_Content_IN_Activity objModelclass = objModelClassArrayList.get(position);
        // Rows without a uuid are group headers and cannot be clicked
        if (objModelclass.getUuid().equals("")) {
            // Reset on every bind, since a recycled holder keeps the enabled state of the row it
            // showed last.
            holder.kotakKlik.setEnabled(false);
            holder.NamaDoa.setText(objModelclass.getTulisan_arab());
            Picasso.get()
                    .load("file:///android_asset/databases/" + objModelclass.getIcon())
                    .into(holder.Icon);
        } else {
            holder.kotakKlik.setEnabled(true);
            // nama_doa may carry HTML markup, which fromHtml turns into styled text for the title.
            holder.NamaDoa.setText(
                    Html.fromHtml(objModelclass.getNama_doa()));
            Picasso.get()
                    .load("file:///android_asset/databases/" + objModelclass.getIcon())
                    .into(holder.Icon);
        }

        // A new listener per bind ties the tap to the row now at this position, so a reused holder
        // never opens an earlier row's prayer.
        holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // buka dialog show DOA
            ((ContentActivity) v.getContext())
                    .dialog_show_doa(
                            objModelclass.getUuid(),
                            objModelclass.getNama_doa());
          }
        });
    }

    @Override
    public int getItemCount() {
        return objModelClassArrayList.size();
    }

    public static class DatabaseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout kotakKlik;
        TextView NamaDoa;
        ImageView Icon;
        TextView EditDoa,HapusDoa;

        public DatabaseViewHolder(@NonNull View itemView) {
            super(itemView);
            kotakKlik = itemView.findViewById(R.id.kotak_klik);
            NamaDoa = itemView.findViewById(R.id.sr_judul_menu);
            Icon = itemView.findViewById(R.id.imageView);
        }
    }
}
