/*
 * Binds a list of English prayer rows to cards in a RecyclerView. For each card it checks the
 * row's uuid: an empty uuid draws a disabled header showing the Arabic text, and any other uuid
 * draws an enabled row titled with the English name parsed as HTML. Both kinds load their icon
 * from the bundled databases asset folder with Picasso. A tap on an enabled row passes the uuid
 * and English name to the hosting ContentActivity's dialog_show_doa.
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

public class DatabaseRecycler_Content_EN_Activity extends
    RecyclerView.Adapter<DatabaseRecycler_Content_EN_Activity.DatabaseViewHolder> {

    /**
     * Held by reference, not copied, so rows the caller adds or removes appear only after it
     * notifies the adapter.
     */
    ArrayList<Model_Content_EN_Activity> objModelClassArrayList_EN;
    public Context context;

    public DatabaseRecycler_Content_EN_Activity(
            ArrayList<Model_Content_EN_Activity> objModelClassArrayList_EN,
            Context context) {
        this.objModelClassArrayList_EN = objModelClassArrayList_EN;
        this.context = context;
    }

    @NonNull
    @Override
    public DatabaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; the parent is still
        // passed so the card's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.element_card_crud, parent, false);
        return new DatabaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DatabaseViewHolder holder, int position) {
        Model_Content_EN_Activity objModelclass = objModelClassArrayList_EN.get(position);
        // Rows without a uuid are group headers and cannot be clicked
        if (objModelclass.getUuid().equals("")) {
            // Enabled state is set in both branches because holders are reused, and a card
            // disabled for a header would otherwise stay disabled when rebound to a prayer row.
            holder.kotakKlik.setEnabled(false);
            holder.NamaDoa.setText(objModelclass.getTulisan_arab());
            Picasso.get()
                    .load("file:///android_asset/databases/" + objModelclass.getIcon())
                    .into(holder.Icon);
        } else {
            holder.kotakKlik.setEnabled(true);
            holder.NamaDoa.setText(
                    Html.fromHtml(objModelclass.getNama_doa_inggris()));
            Picasso.get()
                    .load("file:///android_asset/databases/" + objModelclass.getIcon())
                    .into(holder.Icon);
        }

        // Set anew on every bind so the listener captures this position's model; the view's
        // context must be a ContentActivity or the cast throws.
        holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // buka dialog show DOA
            ((ContentActivity) v.getContext())
                    .dialog_show_doa(
                            objModelclass.getUuid(),
                            objModelclass.getNama_doa_inggris());
          }
        });
    }

    @Override
    public int getItemCount() {
        return objModelClassArrayList_EN.size();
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
