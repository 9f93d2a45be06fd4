package com.quatetra.imchart.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A grid of icon + name cells (layout with a GridView, one item layout per cell); a tap runs the
 * cell's action.
 */
public class SimpleGridView extends LinearLayout {

    public static abstract class DefaultItemAction {
        private final int id;

        public DefaultItemAction(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public abstract void actionPerformed(Object senderObj);
    }

    public static class DefaultElementDTO {
        private final DefaultItemAction action;
        private final String name;
        private final Drawable icon;

        public DefaultElementDTO(DefaultItemAction action, String name, Drawable icon) {
            this.action = action;
            this.name = name;
            this.icon = icon;
        }
    }

    private final GridView gridview;

    public SimpleGridView(final Activity activity, int layoutId, int gridId, final int itemLayoutId, final int nameId,
                          final int imageId, final ArrayList<DefaultElementDTO> items) {
        super(activity);
        activity.getLayoutInflater().inflate(layoutId, this, true);
        gridview = (GridView) findViewById(gridId);
        gridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(itemLayoutId, parent, false);
                }
                ((TextView) convertView.findViewById(nameId)).setText(items.get(position).name);
                ((ImageView) convertView.findViewById(imageId)).setImageDrawable(items.get(position).icon);
                return convertView;
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                items.get(position).action.actionPerformed(view);
            }
        });
    }

    public GridView getGridview() {
        return gridview;
    }
}
