/*
 * Builds the three-button grid (image, photo, location) for a chat screen's bottom panel and
 * toggles that panel's visibility. The constructor creates a SimpleGridView from fixed layouts,
 * clears its selector and adds it to the given FrameLayout so that it fills the container. Each
 * button's action forwards its id to fireChatFunctionsAction, which subclasses implement.
 * Visibility is read from and set on the FrameLayout, not the grid, so show, hide, auto and
 * isShowing act on the whole container.
 */
package com.quatetra.imchart.chat.msg;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.quatetra.imchart.R;
import com.quatetra.imchart.widget.SimpleGridView;
import com.quatetra.imchart.widget.SimpleGridView.DefaultElementDTO;
import com.quatetra.imchart.widget.SimpleGridView.DefaultItemAction;

import java.util.ArrayList;

/**
 * 聊天时用户点加号按钮后的额外功能隐藏界面显示UI逻辑封装类。
 * <br>
 * 该界面包括：照片、拍照、位置 三个功能。
 */
public abstract class TMoreUIWrapper
{
	protected Activity parentActivity = null;
	protected FrameLayout layoutbottomContentOfParent = null;
	
	protected SimpleGridView thisGridView = null;  
	
	/**
	 * Each grid button passes one of these ids to fireChatFunctionsAction.
	 */
	public final static int MORE_ACTION_ID_IMAGE = 1;
	public final static int MORE_ACTION_ID_PHOTO = 2;
	public final static int MORE_ACTION_ID_LOCATION = 3;
	
	public TMoreUIWrapper(Activity parentActivity, FrameLayout layoutbottomContentOfParent)
	{
		this.parentActivity = parentActivity;
		this.layoutbottomContentOfParent = layoutbottomContentOfParent;
		
		// createChatFunctionsData reads parentActivity, so that field must be assigned before this
		// call.
		thisGridView = new SimpleGridView(parentActivity
				, R.layout.chatting_plus_functions_gridview
				, R.id.chatting_plus_functions_gridview_id
				, R.layout.chatting_plus_functions_gridview_item
				, R.id.chatting_plus_functions_gridview_item_nameView
				, R.id.chatting_plus_functions_gridview_item_imageView
				, createChatFunctionsData());
		// A transparent selector removes the grid's default pressed highlight.
		thisGridView.getGridview().setSelector(new ColorDrawable(Color.TRANSPARENT));	
		// The container's visibility is not changed here, so it keeps whatever the parent layout
		// set.
		this.layoutbottomContentOfParent.addView(thisGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));		
	}
	
	private ArrayList<SimpleGridView.DefaultElementDTO> createChatFunctionsData()
	{
		ArrayList<SimpleGridView.DefaultElementDTO> data = new ArrayList<DefaultElementDTO>();
		
		// 添加[照片]按钮
		data.add(new DefaultElementDTO(
				createChatFunctionsAction(parentActivity, MORE_ACTION_ID_IMAGE)
				, "照片"
				, parentActivity.getResources().getDrawable(R.mipmap.ic_imchat_photo)));
		
		// 添加[拍照]按钮
		data.add(new DefaultElementDTO(
		createChatFunctionsAction(parentActivity, MORE_ACTION_ID_PHOTO)
				, "拍照"
				, parentActivity.getResources().getDrawable(R.mipmap.ic_imchat_carme)));
		
		// 添加[位置]按钮
		data.add(new DefaultElementDTO(
				createChatFunctionsAction(parentActivity, MORE_ACTION_ID_LOCATION)
				, "位置"
				, parentActivity.getResources().getDrawable(R.mipmap.ic_imchat_location)));

		return data;
	}
	
	private DefaultItemAction createChatFunctionsAction(final Activity aActivity, final int actionId){
		
		// actionId also goes to DefaultItemAction, but the callback uses the captured final
		// parameter.
		return new DefaultItemAction(actionId){

			@Override
			public void actionPerformed(Object senderObj) 
			{
				fireChatFunctionsAction(actionId);
			}
		};
	}
	
	protected abstract void fireChatFunctionsAction(int actionId);
	
	/**
	 * Toggles the panel: e.g. a VISIBLE panel becomes GONE, and a GONE or INVISIBLE one becomes
	 * VISIBLE.
	 */
	public void auto()
	{
		if(isShowing())
			hide();
		else
			show();
	}
	
	public void show()
	{
		layoutbottomContentOfParent.setVisibility(View.VISIBLE);
	}
	
	public void hide()
	{
		// GONE rather than INVISIBLE, so the panel stops taking layout space.
		layoutbottomContentOfParent.setVisibility(View.GONE);
	}
	
	public boolean isShowing()
	{
		// INVISIBLE counts as not showing.
		return layoutbottomContentOfParent.getVisibility() == View.VISIBLE; 
	}
}
