/*
 * Plays short prompt sounds from raw audio resources through the shared MediaPlayerHelper
 * instance. Most methods are fire-and-forget and play only when the app's message-tone preference
 * is on. The two calling prompts skip that preference check. They build their own looping
 * MediaPlayer, start it and return it to the caller.
 */
package com.quatetra.imchart.chat.voice;

import android.content.Context;
import android.media.MediaPlayer;

import com.quatetra.imchart.R;
import com.quatetra.imchart.utils.MediaPlayerHelper;
import com.quatetra.imchart.utils.PreferencesToolkits;

public class PromtHelper
{
	public static void toJifenPromt(Context cona)
	{
		// The preference is read on every call, so turning the tone setting off silences the next
		// prompt without any restart.
		if(PreferencesToolkits.isAPPMsgToneOpen(cona))
		{
			// getInstance is called per prompt rather than cached here, so each call plays through
			// whatever shared helper exists for that context.
			MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
			mph.play(R.raw.audio_tojifen);
		}
	}

	public static void voiceRecordingPromt(Context cona)
	{
		if(PreferencesToolkits.isAPPMsgToneOpen(cona))
		{
			MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
			mph.play(R.raw.audio_voice_recording);
		}
	}
	
	public static void voiceSendPromt(Context cona)
	{
		if(PreferencesToolkits.isAPPMsgToneOpen(cona))
		{
			MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
			mph.play(R.raw.audio_voice_send);
		}
	}
	
	public static void voiceStopedPromt(Context cona)
	{
		if(PreferencesToolkits.isAPPMsgToneOpen(cona))
		{
			MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
			mph.play(R.raw.audio_voice_stoped);
		}
	}
	
	public static void newFriendAddSucessPromt(Context cona)
	{
		if(PreferencesToolkits.isAPPMsgToneOpen(cona))
		{
			MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
			mph.play(R.raw.audio_new_friend_add_sucess);
		}
	}

	public static void tixintPromt(Context cona)
	{
		if(PreferencesToolkits.isAPPMsgToneOpen(cona))
		{
			MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
			mph.play(R.raw.audio_prompt);
		}
	}

	public static void messagePromt(Context cona)
	{
		if(PreferencesToolkits.isAPPMsgToneOpen(cona))
		{
			MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
			mph.play(R.raw.audio_msg);
		}
	}
	
	public static void playendPromt(Context cona)
	{
		if(PreferencesToolkits.isAPPMsgToneOpen(cona))
		{
			MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
			mph.play(R.raw.audio_playend);
		}
	}

	/**
	 * Unlike the other prompts, this one plays whether or not the message-tone preference is on,
	 * and it never stops by itself because looping is enabled. The caller owns the returned player
	 * and is responsible for stopping and releasing it.
	 */
	public static MediaPlayer callingPromt(Context cona)
	{
		MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
		MediaPlayer mp = mph.createMediaPlayer(R.raw.audio_calling);
		mp.setLooping(true);
		mp.start();
		return mp;
	}

	/**
	 * Same looping, caller-owned pattern as callingPromt, but it plays the audio_calling2 resource
	 * instead.
	 */
	public static MediaPlayer calling2Promt(Context cona)
	{
		MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
		MediaPlayer mp = mph.createMediaPlayer(R.raw.audio_calling2);
		mp.setLooping(true);
		mp.start();
		return mp;
	}

	/**
	 * Back to the gated fire-and-forget pattern: nothing plays while the message-tone preference
	 * is off.
	 */
	public static void rapidDidongdidongdiPromt(Context cona)
	{
		if(PreferencesToolkits.isAPPMsgToneOpen(cona))
		{
			MediaPlayerHelper mph = MediaPlayerHelper.getInstance(cona);
			mph.play(R.raw.audio_rapid_didongdidongdi);
		}
	}
}
