/*
 * Shows a list of Model_MenuActivity entries as clickable menu cards in a RecyclerView.
 * onCreateViewHolder inflates one card per item, and DatabaseViewHolder looks up its label, icon
 * and click area. onBindViewHolder fills in the group name and the asset icon. It also wires a
 * click that asks the hosting MenuActivity whether it is online, then opens the entry's target
 * through do_activity or do_activity_offline.
 */
package com.lanvilia.prayerdoadzikir.model_recyclerdb_menuUtama;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.prayerdoadzikir.MenuActivity;
import com.lanvilia.prayerdoadzikir.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DatabaseRecycler_MenuActivity extends RecyclerView.Adapter<DatabaseRecycler_MenuActivity.DatabaseViewHolder>{

    /**
     * Stores the caller's list by reference, so getItemCount and binding always reflect its
     * current contents; after changing it, the adapter must be notified for the cards to refresh.
     */
    ArrayList<Model_MenuActivity> objModelClassArrayList;

    public Context context;

    public DatabaseRecycler_MenuActivity(ArrayList<Model_MenuActivity> objModelClassArrayList, Context context) {
        this.objModelClassArrayList = objModelClassArrayList;
        this.context = context;
    }

    @Override
    public DatabaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflating the layout for each data item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_card_crud,parent, false);

        return new DatabaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DatabaseViewHolder holder, int position) {
        Model_MenuActivity objModelclass = objModelClassArrayList.get(position);

        holder.kotakKlik.setVisibility(View.VISIBLE);
        holder.NamaMenu.setText(objModelclass.getKelompok_doa());
        Picasso.get().load("file:///android_asset/databases/" + objModelclass.getIcon()).into(holder.Icon);

        // online and offline mode open the menu target through different activity methods
        holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the RecyclerView to live inside a MenuActivity; any other context makes
                // this cast throw when a card is tapped.
                MenuActivity menuActivity = (MenuActivity)v.getContext();
                boolean cek_internet = menuActivity.cek_koneksi_internet();
                if (cek_internet){
                    menuActivity.do_activity(objModelclass.getDirect(), objModelclass.getKelompok_doa());
                } else {
                    menuActivity.do_activity_offline(objModelclass.getDirect(), objModelclass.getKelompok_doa());
                }
            }
        });

    }
    // method to get the item count
    @Override
    public int getItemCount() {
        return objModelClassArrayList.size();
    }
    public static class DatabaseViewHolder extends RecyclerView.ViewHolder {

        ImageView Icon;
        TextView NamaMenu, EditDoa, HapusDoa;
        LinearLayout kotakKlik;

        /**
         * Each view is looked up once here, so rebinding a recycled holder only updates contents.
         */
        public DatabaseViewHolder(View itemView) {
            super(itemView);

            kotakKlik = itemView.findViewById(R.id.kotak_klik);
            NamaMenu = itemView.findViewById(R.id.sr_judul_menu);
            Icon = itemView.findViewById(R.id.imageView);

        }
    }

}
