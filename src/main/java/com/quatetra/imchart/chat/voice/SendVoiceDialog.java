/*
 * A full-screen translucent dialog that hosts the voice-recording popup and hands the recording
 * itself to a SendVoiceWrapper. That wrapper finds its views through this dialog and closes by
 * hiding it. Showing the dialog starts the wrapper, and hiding or dismissing it calls stop(false).
 */
package com.quatetra.imchart.chat.voice;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.quatetra.imchart.R;

public class SendVoiceDialog extends Dialog
{
	private static final String TAG = SendVoiceDialog.class.getSimpleName();

	// 当前发送语音是用于单聊还是群聊
	private String usedFor = "";

	// 为哪个用户发语音：uid=好友或陌生人的uid
	private String friendUid = null;
	private Activity parentActivity = null;

	/**
	 * Created in onCreate, so it stays null until the first show(). dismiss() checks for null
	 * because it may run before the dialog was ever shown.
	 */
	protected SendVoiceWrapper sendVoiceWrapper = null;
	
	public SendVoiceDialog(Activity parentActivity, String friendUid, String usedFor)
	{
		super(parentActivity, android.R.style.Theme_Translucent_NoTitleBar);
		this.parentActivity = parentActivity;
		this.friendUid = friendUid;
		this.usedFor = usedFor;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.init();
	}
	
	private void init()
	{
		this.initViews();
		this.initListeners();
	}
	
	protected void initViews()
	{
		this.setContentView(R.layout.chatting_list_view_voice_recording_popup);
		
		// Touches outside the popup must not close it, so it closes only through the wrapper or an
		// explicit hide or dismiss.
		this.setCanceledOnTouchOutside(false);
		
		// Must come after setContentView, since the wrapper's view lookups go to this dialog's
		// content.
		this.sendVoiceWrapper = new SendVoiceWrapper(parentActivity, this.friendUid, this.usedFor)
		{
			@Override
			protected View findViewById(int id)
			{
				return SendVoiceDialog.this.findViewById(id);
			}

			@Override
			public void closeUI()
			{
				// Hides rather than dismisses, so the same dialog can be shown again later for a
				// new recording.
				SendVoiceDialog.this.hide();
			}
		};
	}
	
	@Override
	public void show()
	{
		super.show();
		// super.show() runs first because the first show triggers onCreate, and onCreate is what
		// creates sendVoiceWrapper before start() uses it.
		this.sendVoiceWrapper.start();
	}
	
	@Override
	public void hide()
	{
		super.hide();
		this.sendVoiceWrapper.stop(false);
	}
	
	@Override
	public void dismiss()
	{
		if (this.sendVoiceWrapper != null)
		{
			this.sendVoiceWrapper.stop(false);
		}
		super.dismiss();
	}

	protected void initListeners()
	{
		//don't need do nonthing
	}
}
