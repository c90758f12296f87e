/*
 * Turns an array of HomeMenuItem objects into list cells. Each cell shows the item's name, an icon
 * loaded from a file under the "dataPath" preference, and a notification badge. The icon is sized
 * to a quarter of the screen width. Views are recycled through a ViewHolder stored as the view's
 * tag, so the child lookups happen only when a cell is first inflated. The display metrics in dm
 * are captured during that first inflation, and later cells reuse them.
 */
package com.zalmevex.conference2019;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class HomeMenuItemAdapter extends BaseAdapter {
    private final Context mContext;
    private final HomeMenuItem[] menuItem;

    /**
     * Assigned only when a new cell is inflated. Recycled cells rely on a value captured by an
     * earlier inflation.
     */
    DisplayMetrics dm;

    public HomeMenuItemAdapter(Context context, HomeMenuItem[] menuItem) {
        this.mContext = context;
        this.menuItem = menuItem;

    }

    @Override
    public int getCount() {
        return menuItem.length;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position indexes straight into the array, so it must lie in 0..getCount()-1.
        final HomeMenuItem menuItemSelected = menuItem[position];

        View viewSelected;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            viewSelected = layoutInflater.inflate(R.layout.linearlayout_homemenuitem, null);
            ImageView menuItemIcon = viewSelected.findViewById(R.id.itemIcon);
            TextView menuItemTitle = viewSelected.findViewById(R.id.itemTitle);
            // The title colour comes from the "altColor" preference, falling back to "#333333". It
            // is applied once at inflation, so a recycled cell keeps the colour it was created
            // with.
            menuItemTitle.setTextColor(Color.parseColor(mContext.getSharedPreferences("releaseInfo",Context.MODE_PRIVATE).getString("altColor","#333333")));
            final ImageView notificationIconImage = viewSelected.findViewById(R.id.notificationCountIcon);
            TextView notificationIconText = viewSelected.findViewById(R.id.notificationCountText);
            ViewHolder viewHolder = new ViewHolder(menuItemTitle, menuItemIcon, notificationIconImage, notificationIconText);

            dm = mContext.getResources().getDisplayMetrics();

            // Storing the holder as the tag lets the shared code below treat fresh and recycled
            // cells the same way.
            viewSelected.setTag(viewHolder);
        }else {
            viewSelected = convertView;
        }
        ViewHolder viewHolder = (ViewHolder) viewSelected.getTag();
        viewHolder.menuItemTitle.setText(menuItemSelected.getItemName());
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("releaseInfo",Context.MODE_PRIVATE);

        // The file path is the "dataPath" preference joined directly to the item's image name,
        // with no separator added.
        viewHolder.menuItemIcon.setImageDrawable(BitmapDrawable.createFromPath(sharedPreferences.getString("dataPath","") + menuItemSelected.getMenuItemImage()));
        // The icon is a square a quarter of the screen width wide. For example, a 1080-pixel-wide
        // display gives 270 × 270 pixels.
        viewHolder.menuItemIcon.getLayoutParams().height = (int) (dm.widthPixels*0.25);
        viewHolder.menuItemIcon.getLayoutParams().width = (int) (dm.widthPixels*0.25);

        //Set notification value
        viewHolder.notificationIconImage.setImageResource(menuItemSelected.getNotification() ? R.drawable.notification_enabled : R.drawable.notification_disabled);
        // The badge text is "1" whenever the item has a notification and empty otherwise, so it
        // never shows a larger count.
        viewHolder.notificationIconText.setText(menuItemSelected.getNotification() ? "1" : "");
        return viewSelected;
    }

    /**
     * Caches the four child views of one cell so rebinding skips findViewById.
     */
    private class ViewHolder{
        private final TextView menuItemTitle;
        private final ImageView menuItemIcon;
        private final ImageView notificationIconImage;
        private final TextView notificationIconText;

        public ViewHolder(TextView menuItemTitle, ImageView menuItemIcon, ImageView notificationIconImage, TextView notificationIconText) {
            this.menuItemTitle = menuItemTitle;
            this.menuItemIcon = menuItemIcon;
            this.notificationIconImage = notificationIconImage;
            this.notificationIconText = notificationIconText;
        }
    }
}
