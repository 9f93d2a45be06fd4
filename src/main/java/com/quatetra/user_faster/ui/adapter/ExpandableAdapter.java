package com.quatetra.user_faster.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatetra.user_faster.R;

/**
 * Cancel reasons in groups; the selected group's selected reason is ticked.
 */
public class ExpandableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private String[] mGroups;
    private String[][] mChildren;
    private int mSelectedGroup = -1;
    private int mSelectedChild = -1;

    public ExpandableAdapter(Context context, String[] groups, String[][] children) {
        mContext = context;
        mGroups = groups;
        mChildren = children;
    }

    public void setSelectedGroupItem(int groupPosition) {
        mSelectedGroup = groupPosition;
    }

    public void setSelectedChildItem(int childPosition) {
        mSelectedChild = childPosition;
    }

    @Override
    public int getGroupCount() {
        return mGroups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildren[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildren[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(mGroups[groupPosition]);
        textView.setSelected(groupPosition == mSelectedGroup);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ufaster_item_qu_xiao_yuan_yin, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_YuanYin)).setText(mChildren[groupPosition][childPosition]);
        boolean selected = groupPosition == mSelectedGroup && childPosition == mSelectedChild;
        ((ImageView) convertView.findViewById(R.id.img_ok)).setImageResource(selected ? R.mipmap.ic_check : R.mipmap.ic_check_normal);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
