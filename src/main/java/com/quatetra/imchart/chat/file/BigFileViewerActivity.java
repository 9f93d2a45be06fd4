/*
 * Shows one large file's icon, name and size, with a single action button that opens, downloads,
 * pauses or resumes the file according to its download state. initDataFromIntent reads the
 * parameters and initViews validates them, finishing the screen if they are invalid. The shared
 * BigFileDownloadManager from IMClientConfig tracks a current file by MD5, and this screen reacts
 * only when that current file is its own. The observer is attached in onResume and detached in
 * onPause, so download callbacks update the views only while the screen is in the foreground.
 * Local completeness is judged by the file's length matching the expected length.
 */
package com.quatetra.imchart.chat.file;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eva.epc.common.file.FileHelper;
import com.eva.epc.common.util.CommonUtils;
import com.eva.framework.dto.DataFromServer;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.R;
import com.quatetra.imchart.chat.file.BigFileDownloadManager.BigFileDownloadObserver;
import com.quatetra.imchart.chat.file.BigFileDownloadManager.FileStatus;
import com.quatetra.imchart.impl.DataLoadableActivity;
import com.quatetra.imchart.utils.IntentFactory;
import com.quatetra.imchart.utils.WidgetUtils;
import com.quatetra.imchart.widget.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * @see IntentFactory#parseBigFileViewerIntent(android.content.Intent)
 */
public class BigFileViewerActivity extends DataLoadableActivity {
	private final static String TAG = "BigFileViewerActivity";

	/**
	 * When false the file can only be opened: the button always calls doOpen and the initial state
	 * is shown as complete.
	 */
	private boolean canDownload = false;
	private String fileName = null;
	private String fileDir = null;
	private String fileMd5 = null;
	/**
	 * Expected total size in bytes. A negative value is clamped to 0 and then rejected by
	 * checkInitParams, so after validation it is positive, which showDownloadPregress relies on as
	 * a divisor.
	 */
	private long fileLength = 0L;

	private ImageView mViewFileIcon = null;
	private TextView mViewFileName = null;
	private TextView mViewFileSize = null;
	private ProgressBar mDownloadProgress = null;
	private Button mBtnOpr = null;
	private TextView mViewHint = null;

	/**
	 * Built by initObservers during initViews; if initViews returns early on invalid parameters it
	 * stays null, and onResume then registers null.
	 */
	private BigFileDownloadObserver downloadObserver = null;

	@Override
	protected void onResume() {
		super.onResume();

		// Registers the observer so manager callbacks can refresh this screen while it is visible.
		IMClientConfig.instance().getBigFileDownloadManager().setDownloadObserver(downloadObserver);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Clears the observer so no callback touches the views of a paused screen.
		IMClientConfig.instance().getBigFileDownloadManager().setDownloadObserver(null);
	}

	@Override
	protected void initDataFromIntent() {
		// The list is positional: name, directory, MD5, length, canDownload. A wrong element type
		// throws ClassCastException, and a null Long or Boolean throws NullPointerException on
		// unboxing.
		ArrayList<Object> params = IntentFactory.parseBigFileViewerIntent(this.getIntent());
		this.fileName = (String) params.get(0);
		this.fileDir = (String) params.get(1);
		this.fileMd5 = (String) params.get(2);
		this.fileLength = (Long) params.get(3);
		this.canDownload = (Boolean) params.get(4);
		Log.w(TAG, "【文件查看】Intent传进来的参数：fileName=" + fileName + ", fileDir=" + fileDir + ", fileMd5=" + this.fileMd5 + ", fileLen="
				+ this.fileLength);

		// Clamping to 0 makes checkInitParams reject the value through its length <= 0 test.
		if (this.fileLength < 0) {
			this.fileLength = 0;
		}
	}

	@Override
	protected void initViews() {
		this.customeTitleBarResId = R.id.big_file_viewer_activity_titleBar;
		this.setContentView(R.layout.big_file_viewer_activity);

		mViewFileIcon = (ImageView) findViewById(R.id.big_file_viewer_activity_fileiconView);
		mViewFileName = (TextView) findViewById(R.id.big_file_viewer_activity_filenameView);
		mViewFileSize = (TextView) findViewById(R.id.big_file_viewer_activity_filesizeView);
		mDownloadProgress = (ProgressBar) this.findViewById(R.id.big_file_viewer_activity_downloadbar);
		mBtnOpr = (Button) findViewById(R.id.big_file_viewer_activity_oprBtn);
		mViewHint = (TextView) findViewById(R.id.big_file_viewer_activity_hintView);

		// Both start hidden; initFileStatusForUI and the observer callbacks show them when a
		// download is under way.
		mDownloadProgress.setVisibility(View.GONE);
		mViewHint.setVisibility(View.GONE);

		this.setTitle("文件信息");

		// The early return skips observer creation and status setup, so nothing below runs with
		// invalid paths.
		if (!checkInitParams()) {
			this.finish();
			return;
		}

		mViewFileIcon.setImageDrawable(getResources().getDrawable(getFileIconDrawableId(fileName)));
		mViewFileName.setText(fileName);

		initObservers();
		initFileStatusForUI();
	}

	@Override
	protected void initListeners() {
		mBtnOpr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (BigFileViewerActivity.this.canDownload) {
					BigFileDownloadManager bfdm = IMClientConfig.instance().getBigFileDownloadManager();
					// When the manager's current task is this file, a locally complete file is
					// opened; otherwise the manager's status picks the action. A paused download
					// is resumed through doDownload, which restarts from the current local length.
					if (bfdm.isCurrentFile(fileMd5)) {
						if (isLocalFileCompelte()) {
							Log.d(TAG, "【文件查看-当前任务】[isFileCompelte=true]initListeners调用中。。");
							doOpen();
						} else {
							Log.d(TAG, "【文件查看-当前任务】[isFileCompelte=false]initListeners调用中。。（bfdm.getFileStatus()=" + bfdm.getFileStatus()
									+ ")");
							switch (bfdm.getFileStatus()) {
								case FILE_COMPLETE:
									doOpen();
									break;
								case FILE_NOT_COMPLETE:
									doDownload();
									break;
								case FILE_DOWNLOADING:
									doPause();
									break;
								case FILE_DOWNLOAD_PAUSE:
									doDownload();
									break;
							}

							// The status is read again after the action so the button reflects the
							// manager's new state.
							refreshUI(bfdm.getFileStatus());
						}
					} else {
						// Not the manager's current file: a complete local copy is opened,
						// otherwise doDownload starts a task and may first ask to stop another
						// file's download.
						if (isLocalFileCompelte()) {
							Log.d(TAG, "【文件查看-非当前任务】initListeners调用中，用户可以直接打开文件，因为文件已就绪。");

							doOpen();
						} else {
							Log.d(TAG, "【文件查看-非当前任务】initListeners调用中，用户应是点击 doDownload()了");
							doDownload();
						}
					}
				}
				// 不能下载时，只能打开此文件
				else {
					doOpen();
				}
			}
		});
	}

	/**
	 * 初始化观察者对象。
	 */
	private void initObservers() {
		// Each callback checks isCurrentFile because the manager is shared and may report events
		// for a different file.
		downloadObserver = new BigFileDownloadObserver() {
			final BigFileDownloadManager bfdm = IMClientConfig.instance().getBigFileDownloadManager();

			@Override
			protected void onPreExecute(String fileName_) {
				if (bfdm.isCurrentFile(fileMd5)) {
					Log.d(TAG, "[观察者实现类中-当前任务] onPreExecute被调用了！");
					_refreshUI();
					// The bar is filled from the local length, which is the resume position, and
					// any earlier error hint is cleared.
					showDownloadPregress(true);
					showHint(null);
				} else {
					Log.d(TAG, "[观察者实现类中-非当前任务] onPreExecute被调用了！");
				}
			}

			@Override
			protected void onProgressUpdate(String fileName_, Integer... progress) {
				if (bfdm.isCurrentFile(fileMd5)) {
					_refreshUI();
					// The first progress value is passed straight to the bar, and the size text is
					// refreshed from the file on disk.
					mDownloadProgress.setProgress(progress[0]);
					showLocalFileSize();
				}
			}

			@Override
			protected void onPostExecute_onException(String fileName_, Exception e) {
				if (bfdm.isCurrentFile(fileMd5)) {
					Log.d(TAG, "[观察者实现类中-当前任务] onPostExecute_onException被调用了！");
					_refreshUI();
					// The hint stays visible until the next onPreExecute clears it.
					showHint("文件下载无法继续，请检查您的网络.");
					Log.d(TAG, "【文件查看】文件下载停止了，原因是：" + e.getMessage());
				} else {
					Log.d(TAG, "[观察者实现类中-非当前任务] onPostExecute_onException被调用了！");
				}
			}

			@Override
			protected void onPostExecute_onSucess(String fileName_, String destFile) {
				if (bfdm.isCurrentFile(fileMd5)) {
					Log.d(TAG, "[观察者实现类中-当前任务] onPostExecute_onSucess被调用了！");
					_refreshUI();
				} else {
					Log.d(TAG, "[观察者实现类中-非当前任务] onPostExecute_onSucess被调用了！");
				}
			}

			@Override
			protected void onCancel(String fileName_) {
				if (bfdm.isCurrentFile(fileMd5)) {
					Log.d(TAG, "[观察者实现类中-当前任务] onCancel被调用了！");
					_refreshUI();
				} else {
					Log.d(TAG, "[观察者实现类中-非当前任务] onCancel被调用了！");
				}
			}

			@Override
			protected void onPause(String fileName_) {
				if (bfdm.isCurrentFile(fileMd5)) {
					Log.d(TAG, "[观察者实现类中-当前任务] onPause被调用了！");
					_refreshUI();
				} else {
					Log.d(TAG, "[观察者实现类中-非当前任务] onPause被调用了！");
				}
			}

			/**
			 * 根据当前文件下载状态更新UI.
			 */
			private void _refreshUI() {
				if (bfdm.isCurrentFile(fileMd5)) {
					refreshUI(bfdm.getFileStatus());
				}
			}
		};
	}

	/**
	 * 根据当前文件的下载状态刷新UI.
	 */
	private void initFileStatusForUI() {
		// Initial state: a complete local file shows "open"; otherwise the manager's status is
		// used if this is its current file, else "download".
		if (this.canDownload) {
			File destFile = getLocalFilePath();
			if (isLocalFileCompelte()) {
				refreshUI(FileStatus.FILE_COMPLETE);
			} else {
				Log.i(TAG, destFile.getAbsolutePath() + " 未下载完成。。。");

				BigFileDownloadManager bfdm = IMClientConfig.instance().getBigFileDownloadManager();
				if (bfdm.isCurrentFile(fileMd5)) {
					refreshUI(bfdm.getFileStatus());

					// mDownloadProgress在initViews中默认设为gone，
					// 正在下载或已暂停时需重新显示并刷新进度。
					if (bfdm.isDownloading() || bfdm.isPause()) {
						showDownloadPregress(true);
					}
				} else {
					refreshUI(FileStatus.FILE_NOT_COMPLETE);

					// A partial file left by an earlier task shows its percentage under the
					// "download" button, which will resume from that length.
					if (this.getLocalFileCurrentLength() > 0) {
						showDownloadPregress(true);
					}
				}
			}
		} else {
			// Files that cannot be downloaded are treated as complete, so the button opens them.
			refreshUI(FileStatus.FILE_COMPLETE);
		}
	}

	/**
	 * 更新UI.
	 * 
	 * @param fileStatus
	 *            {@link BigFileDownloadManager.FileStatus}
	 */
	private void refreshUI(FileStatus fileStatus) {
		// Each state sets the button's label, colour and the bar's visibility; every path then
		// updates the size text.
		switch (fileStatus) {
			case FILE_COMPLETE:
				mBtnOpr.setText("打开文件");
				mBtnOpr.setBackgroundResource(R.drawable.common_btn_green);
				mDownloadProgress.setVisibility(View.GONE);
				break;
			case FILE_NOT_COMPLETE:
				mBtnOpr.setText("下载文件");
				mBtnOpr.setBackgroundResource(R.drawable.common_btn_blue);
				mDownloadProgress.setVisibility(View.GONE);
				break;
			case FILE_DOWNLOADING:
				mBtnOpr.setText("暂停下载");
				mBtnOpr.setBackgroundResource(R.drawable.common_btn_red_2018);
				mDownloadProgress.setVisibility(View.VISIBLE);
				break;
			case FILE_DOWNLOAD_PAUSE:
				mBtnOpr.setText("点击继续下载");
				mBtnOpr.setBackgroundResource(R.drawable.common_btn_blue);
				mDownloadProgress.setVisibility(View.VISIBLE);
				break;
		}

		showLocalFileSize();
	}

	private void showHint(String hintStr) {
		// The text is set even when the view is hidden, so hiding with null also clears the old
		// message.
		if (!CommonUtils.isStringEmpty(hintStr, true)) {
			mViewHint.setVisibility(View.VISIBLE);
		} else {
			mViewHint.setVisibility(View.GONE);
		}
		mViewHint.setText(hintStr);
	}

	private void showLocalFileSize() {
		long currentLocalFileLength = getLocalFileCurrentLength();
		// While partly downloaded the view shows "downloaded/total"; with no local data or a
		// full-length file it shows only the total.
		if (currentLocalFileLength > 0 && currentLocalFileLength != this.fileLength) {
			mViewFileSize.setText(CommonUtils.getConvenientFileSize(currentLocalFileLength, 2) + "/"
					+ CommonUtils.getConvenientFileSize(this.fileLength, 2));
		} else {
			mViewFileSize.setText(CommonUtils.getConvenientFileSize(this.fileLength, 2));
		}
	}

	/**
	 * 根据已知参数获得本地对应的文件路径。
	 * 
	 * @return 本地对应的文件路径
	 */
	private File getLocalFilePath() {
		// Built by plain concatenation, so a name containing ".." or separators can resolve
		// outside fileDir; isLocalFileInsideDir checks this.
		return new File(this.fileDir + File.separator + this.fileName);
	}

	/**
	 * 获得本地文件的当前内容大小。
	 * 
	 * @return 本地文件的当前内容大小
	 */
	private long getLocalFileCurrentLength() {
		File destFile = getLocalFilePath();
		// File.length returns 0 for a missing file, so no file counts as nothing downloaded.
		return destFile.length();
	}

	/**
	 * 判断本地文件路径是否位于文件目录之内。
	 * 
	 * @return true表示位于目录内，否则返回false
	 */
	private boolean isLocalFileInsideDir() {
		try {
			// Canonical paths resolve ".." and symbolic links. With dir "/a/b" and name "../c" the
			// file resolves to "/a/c", which does not start with "/a/b/", so the result is false.
			String dir = new File(this.fileDir).getCanonicalPath();
			String file = getLocalFilePath().getCanonicalPath();
			// Adding the trailing separator keeps a sibling such as "/a/bc" from matching "/a/b".
			// An IOException counts as outside.
			return file.startsWith(dir.endsWith(File.separator) ? dir : dir + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 判断本地文件是否已完整。
	 * 
	 * @return true表示完整，否则返回false
	 */
	private boolean isLocalFileCompelte() {
		File destFile = getLocalFilePath();
		// Completeness is judged by size alone; the MD5 is not compared here.
		return destFile.exists() && destFile.length() == this.fileLength;
	}

	/**
	 * 检查初始化时用到的参数是否合法（有效）。
	 * 
	 * @return true表示有效，否则返回false
	 */
	private boolean checkInitParams() {
		// Requires a non-empty name and directory, a positive length and a resolved path inside
		// the directory; the MD5 is not checked.
		if (CommonUtils.isStringEmpty(this.fileName) || CommonUtils.isStringEmpty(this.fileDir) || this.fileLength <= 0
				|| !isLocalFileInsideDir()) {
			WidgetUtils.showWithDialog(this, "提示", "无效的文件信息参数！");
			Log.w(TAG, "【文件查看】fileName=" + this.fileName + ", fileDir=" + this.fileDir + ", fileMd5=" + this.fileMd5 + ", fileLen="
					+ this.fileLength);
			return false;
		}
		return true;
	}

	/**
	 * 显示/隐藏文件下载进度条.
	 * 
	 * @param showPregress
	 *            是否显示
	 */
	private void showDownloadPregress(boolean showPregress) {
		if (showPregress) {
			mDownloadProgress.setVisibility(View.VISIBLE);
			long currentFileSize = getLocalFileCurrentLength();
			// 按本地已下载大小占文件总大小的百分比计算进度
			int progress = 0;
			// Example: 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
			// Multiplying in long before dividing keeps precision, and a local file at or beyond
			// the total size shows 100.
			if (currentFileSize >= this.fileLength) {
				progress = 100;
			} else {
				progress = (int) (currentFileSize * 100 / this.fileLength);
			}
			mDownloadProgress.setProgress(progress);
		}
		// 隐藏页面的进度条
		else {
			mDownloadProgress.setVisibility(View.GONE);
		}
	}

	/**
	 * 开始下载文件.
	 */
	private void doDownload() {
		final BigFileDownloadManager bfdm = IMClientConfig.instance().getBigFileDownloadManager();
		Log.d(TAG, "【文件查看】[doDownload] bfdm=" + bfdm + ", bfdm.fileStatus=" + bfdm.getFileStatus());
		bfdm.printDebug();

		// 已有其他文件正在下载时，需用户确认取消该任务后才开始新的下载
		if (!bfdm.isCurrentFile(fileMd5) && bfdm.isDownloading()) {
			Log.d(TAG, "【文件查看】下载管理器中存在未完成的下载任务。。。");

			new AlertDialog.Builder(this).setTitle(R.string.general_prompt)
					.setMessage("\"" + bfdm.getFileName() + "\"正在后台下载中，开始新的下载前需先停止该文件的下载，确认要这样做吗？")
					.setPositiveButton(R.string.general_yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The other task is cancelled before this file's task starts, in the
							// dialog's confirm handler, which runs later than doDownload.
							bfdm.cancelTask(true);

							doDownloadImpl(bfdm);
						}
					}).setNegativeButton(R.string.general_no, null).show();
		} else {
			doDownloadImpl(bfdm);
		}

	}

	/**
	 * 文件下载的真正实现（由{@link #doDownload()}调用）.
	 */
	private void doDownloadImpl(BigFileDownloadManager bfdm) {
		// 此处代码必须再判一次，因为返回此处是异步后的逻辑
		if (!checkInitParams())
			return;
		// A null manager stops the download before any task is started.
		if (bfdm == null)
			return;

		// The resume offset is the bytes already on disk; a missing file gives 0, so the download
		// starts from the beginning.
		long startPos = getLocalFileCurrentLength();
		if (startPos <= 0) {
			startPos = 0L;
		}
		/* ~~~~~~~ 本地文件大小超出文件总大小时的容错处理 ~~~~~~~ */
		if (startPos > this.fileLength) {
			// A local file longer than expected cannot be resumed, so the download stops with a
			// hint and no task is started.
			showHint("下载无法完成，原因是：文件大小异常.");
			Log.w(TAG, "【文件查看】文下载无法完成，原因是：currentLength=" + startPos + " > fileLength=" + this.fileLength);
			return;
		}

		// 开始下载此文件
		bfdm.startTask(this.fileMd5, startPos, this.fileDir, this.fileName, this.fileLength);
	}

	/**
	 * 暂停下载并刷新界面。
	 */
	private void doPause() {
		BigFileDownloadManager bfdm = IMClientConfig.instance().getBigFileDownloadManager();
		bfdm.pauseTask();

		// The status is read after pauseTask so the button shows the manager's resulting state.
		refreshUI(bfdm.getFileStatus());
	}

	/**
	 * 打开此文件。
	 */
	private void doOpen() {
		File destFile = getLocalFilePath();

		// The file is opened only if it exists and resolves inside fileDir; openFile returning
		// false means no application could open it.
		if (destFile.exists() && isLocalFileInsideDir()) {
			if (!OpenFileUtil.openFile(this, destFile.getAbsolutePath())) {
				WidgetUtils.showWithDialog(this, "友情提示", "没有找到可以打开此文件的程序，请安装相关程序后再试！");
			}
		} else {
			WidgetUtils.showWithDialog(this, "友情提示", "文件不存在，请稍后再试！");
		}
	}

	/**
	 * 获得文件图标.
	 * 
	 * @param fileName
	 *            文件名
	 * @return 该文件名的大图标id
	 */
	public static int getFileIconDrawableId(String fileName) {
		// Files with no extension or an unlisted one keep the unknown-type icon.
		int drawableId = R.mipmap.file_type_unknow_big;
		/** 获得该文件名的扩展名 */
		String extFileName = FileHelper.getFileExName(fileName);
		if (extFileName != null) {
			// Lowercasing lets names such as "REPORT.PDF" match the lowercase extensions below.
			extFileName = extFileName.toLowerCase();

			if ("xls".equals(extFileName) || "xlsx".equals(extFileName)) {
				drawableId = R.mipmap.file_type_excel_big;
			} else if ("gif".equals(extFileName)) {
				drawableId = R.mipmap.file_type_gif_big;
			} else if ("html".equals(extFileName) || "htm".equals(extFileName)) {
				drawableId = R.mipmap.file_type_html_big;
			} else if ("jpg".equals(extFileName) || "jpeg".equals(extFileName)) {
				drawableId = R.mipmap.file_type_jpg_big;
			} else if ("mp4".equals(extFileName)) {
				drawableId = R.mipmap.file_type_mp4_big;
			} else if ("pdf".equals(extFileName)) {
				drawableId = R.mipmap.file_type_pdf_big;
			} else if ("png".equals(extFileName)) {
				drawableId = R.mipmap.file_type_png_big;
			} else if ("ppt".equals(extFileName) || "pptx".equals(extFileName)) {
				drawableId = R.mipmap.file_type_ppt_big;
			} else if ("rar".equals(extFileName)) {
				drawableId = R.mipmap.file_type_rar_big;
			} else if ("txt".equals(extFileName)) {
				drawableId = R.mipmap.file_type_txt_big;
			} else if ("apk".equals(extFileName)) {
				drawableId = R.mipmap.file_type_apk_big;
			} else if ("doc".equals(extFileName) || "docx".equals(extFileName)) {
				drawableId = R.mipmap.file_type_word_big;
			} else if ("zip".equals(extFileName) || "7z".equals(extFileName)
					|| "gz".equals(extFileName)
					|| "tar".equals(extFileName)) {
				drawableId = R.mipmap.file_type_zip_big;
			}
		}

		return drawableId;
	}

	/**
	 * The screen takes no data from the server; its content comes from the intent and the local
	 * file.
	 */
	@Override
	protected void refreshToView(Object dataToRefreshUIIfCalledSuccess) {
	}

	@Override
	protected DataFromServer queryData(String... params) {
		return null;
	}
}
