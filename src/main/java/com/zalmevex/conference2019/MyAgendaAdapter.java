/*
 * Adapts a list of MyAgendaSearchResults for the personal agenda. Rows with level 1 are day
 * headers showing the date and weekday, with no delete button. All other rows show the entry title
 * and a start–end time range. Their delete button is shown unless the entry is prepopulated or has
 * a pageID above 10000. Pressing delete removes the entry from the checklist database by pageID,
 * removes it from the list, and refreshes the view. The list is kept in a static field, so it is
 * shared by every instance, and each new adapter replaces it.
 */
package com.zalmevex.conference2019;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class MyAgendaAdapter extends BaseAdapter {

    final SharedPreferences sharedPreferences;

    /**
     * This field is static, so constructing any MyAgendaAdapter replaces the list seen by all
     * existing instances.
     */
    private static ArrayList<MyAgendaSearchResults> searchArrayList;
    private Context context;
    private LayoutInflater mInflater;

    public MyAgendaAdapter(Context context, ArrayList<MyAgendaSearchResults> results){
        searchArrayList = results;
        this.context = context;

        mInflater = LayoutInflater.from(context);

        sharedPreferences=context.getSharedPreferences("releaseInfo", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount(){
        return searchArrayList.size();
    }

    @Override
    public Object getItem(int position){
        return searchArrayList.get(position);
    }

    @Override
    public long getItemId(int position){
        // The row position doubles as its id, so ids shift whenever an earlier row is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent){
        ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.myagendaitemview, null);
            holder = new ViewHolder();
            holder.txtWeekday = convertView.findViewById(R.id.weekday);
            // The text colours come from the "mainColor" preference and are set only when a row
            // view is first inflated.
            holder.txtWeekday.setTextColor(Color.parseColor(context.getSharedPreferences("releaseInfo",Context.MODE_PRIVATE).getString("mainColor","#333333")));
            holder.txtTitle = convertView.findViewById(R.id.Title);
            holder.txtTitle.setTextColor(Color.parseColor(context.getSharedPreferences("releaseInfo",Context.MODE_PRIVATE).getString("mainColor","#333333")));
            holder.txtID = convertView.findViewById(R.id.ID);
            holder.imDelete = convertView.findViewById(R.id.infoImage);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Header rows put the date in the weekday view and the weekday in the title view, and hide
        // the delete button.
        if (searchArrayList.get(position).getLevel() == 1){
            holder.txtWeekday.setText(searchArrayList.get(position).getDate());
            holder.txtTitle.setText(searchArrayList.get(position).getWeekday());
            holder.imDelete.setVisibility(View.GONE);
        }else {
            // Start and end are joined with a dash, e.g. "09:00 - 10:00".
            holder.txtTitle.setText(searchArrayList.get(position).getStart() + " - " + searchArrayList.get(position).getEnd());
            // The delete button is hidden for pageIDs above 10000 and for prepopulated entries.
            // For example, pageID 10001 gets no button, while pageID 42 with prePop 0 gets one.
            if(searchArrayList.get(position).getPageID() > 10000 || searchArrayList.get(position).getPrePop() == 1){
                holder.imDelete.setVisibility(View.GONE);
            } else holder.imDelete.setVisibility(View.VISIBLE);

            if (searchArrayList.get(position).getPageID()<0){
                holder.txtWeekday.setText(searchArrayList.get(position).getTitle());
                // The listener is replaced on every bind, so a recycled row always deletes the
                // entry currently shown in it.
                holder.imDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataBaseHelperChecklist db = new DataBaseHelperChecklist(context, sharedPreferences.getString("dataPath",""));
                        db.openDataBase();
                        db.deleteAgenda(searchArrayList.get(position).getPageID());
                        // The position was captured when the row was bound. Removing the row
                        // shifts the later entries, and the refresh that follows rebinds them with
                        // their new positions.
                        searchArrayList.remove(position);
                        MyAgendaAdapter.this.notifyDataSetChanged();
                        db.close();
                    }
                });
            } else {
                holder.txtWeekday.setText(searchArrayList.get(position).getTitle());
                holder.imDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataBaseHelperChecklist db = new DataBaseHelperChecklist(context, sharedPreferences.getString("dataPath",""));
                        db.openDataBase();
                        db.deleteAgenda(searchArrayList.get(position).getPageID());
                        searchArrayList.remove(position);
                        MyAgendaAdapter.this.notifyDataSetChanged();
                        db.close();
                    }
                });
            }
        }
        // The pageID is shown as text in every row, including headers.
        holder.txtID.setText(searchArrayList.get(position).getPageID().toString());
        return convertView;
    }

    /**
     * Only passes through to the base implementation, which tells attached views to redraw.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Caches the child views of one agenda row so they are looked up only when the row is
     * inflated.
     */
    static class ViewHolder{
        TextView txtWeekday;
        TextView txtTitle;
        TextView txtID;
        ImageButton imDelete;
    }

}
