/*
 * Steps through a shared list of questions held statically in DoingQuestions, where a question may
 * hold sub-questions, and keeps the current position in index and childIndex. Subclasses draw each
 * item through resetDataSimple when the parent question changes and through resetDataClt when only
 * the sub-question changes. initView reads the starting position and mode from the launching
 * Intent. For the exam and paper modes it also starts a one-second timer that shows elapsed or
 * remaining time. Passing the last item, or running out of time, opens AnswerCardActivity, and the
 * back key may upload the collected answers on a worker thread before finishing.
 */
package com.selteza.biglion.activity.question;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;

import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseQuestionsActivity2 extends BaseActivity implements
		OnTouchListener, OnGestureListener {
	/**
	 * Request code for the answer-card launch in showAnswerCard, so its result can be told apart
	 * from other activity results.
	 */
	protected final int GO_ANSERCARD = 1005;

	/**
	 * 做题用时
	 */
	long questionUseTime = 0; // 做题用时

	// 计时器相关
	Timer mTimer2;
	/**
	 * mTimer2 and mTask2 stay null until startTimer creates both together, and startTimer creates
	 * them only while both are null.
	 */
	TimerTask mTask2;

	/**
	 * Parent question at DoingQuestions.questions[index]; every navigation method that changes
	 * index reloads it from the list.
	 */
	QuestionSimple questionSimple;

	/**
	 * Answer-card entry, keyed by question id; checkIsWrightAnswer overwrites it during forward
	 * and backward scans, so it may belong to a question other than the one on screen.
	 */
	AnswerCardBean answerCardBean;

	/**
	 * Meaningful only when questionSimple has a non-empty sub-question list, where it ranges from
	 * 0 to size-1; otherwise navigation keeps it at 0.
	 */
	int childIndex = 0; // 当前父题目下的子题目数目下标
	/**
	 * Position in DoingQuestions.questions; navigation checks the first and last positions before
	 * moving, so it stays within 0 to size-1.
	 */
	int index = 0;
	LayoutInflater inflater;

	/**
	 * Makes resetDataSimple run only on the first initView call of this instance.
	 */
	boolean isFisrtIn = true;

	@Override
	public void initData() {
		super.initData();
	}

	/**
	 * When false, onFling consumes every fling without navigating.
	 */
	boolean isUserGesture = true; // 是否支持手势

	@Override
	public void initView() {
		// Extras set the starting parent (index), sub-question (cIndex), wrong-only mode and mode;
		// a missing type defaults to 1, the same as TYPE's initial value.
		index = getIntent().getIntExtra("index", 0);
		isShowOnlyWrony = getIntent().getBooleanExtra("isShowOnlyWrony", false);
		TYPE = getIntent().getIntExtra("type", 1);
		childIndex = getIntent().getIntExtra("cIndex", 0);
		// Any failure here, such as an out-of-range index, is only logged, and questionSimple or
		// answerCardBean may then stay null.
		try {
			questionSimple = DoingQuestions.questions.get(index);
			answerCardBean = DoingQuestions.answerCard.get(questionSimple
					.getId());
		} catch (Exception e) {
			Log.e("error", "题目、答题卡空指针");
		}
		inflater = getLayoutInflater();
		if (TYPE == DoingQuestions.TYPE_EXAM
				|| TYPE == DoingQuestions.TYPE_DOPAPER) {
			startTimer();
		}
		// Detected gestures are delivered to this activity's OnGestureListener methods; touch
		// events must reach mGestureDetector for onFling to be called.
		mGestureDetector = new GestureDetector(BaseQuestionsActivity2.this);
		if (isFisrtIn) {
			this.resetDataSimple();
			isFisrtIn = false;
		}
		// Only the exam and paper modes run the timer, so all other modes hide the time display.
		if (TYPE != DoingQuestions.TYPE_DOPAPER
				&& TYPE != DoingQuestions.TYPE_EXAM) {
			this.hiddTimeTips(true);
		}
		// Schedules muploadRunnable ten seconds out; onDestroy removes it if it is still pending.
		if (TYPE == DoingQuestions.TYPE_DOPAPER
				|| TYPE == DoingQuestions.TYPE_EXAM) {
			uploadHandler.postDelayed(muploadRunnable, 10000);
		}
	}

	/**
	 * Mode taken from the Intent's type extra and compared against the DoingQuestions TYPE_
	 * constants throughout.
	 */
	int TYPE = 1;

	/**
	 * 显示题目
	 */
	abstract void resetDataSimple();

	/**
	 * Called when the move stays inside the same parent, so only childIndex has changed.
	 */
	abstract void resetDataClt();

	/**
	 * 结束
	 */
	abstract void stopTimerTask();

	/**
	 * 隐藏计时提示
	 */
	protected abstract void hiddTimeTips(boolean isHidde);

	/**
	 * 设置计时器
	 * 
	 * @param str
	 */
	protected abstract void setTime(String str);

	// 按后一题
	protected void goNextDo() {
		// Example: with 3 questions, at index 1 whose list has 4 sub-questions and childIndex 3,
		// the move goes to index 2, childIndex 0 and resetDataSimple; at the last sub-question of
		// index 2 it opens the answer card instead.
		if (questionSimple.getQuestionList() != null
				&& questionSimple.getQuestionList().size() > 0) {
			// Past the final sub-question of the final question there is nothing to move to, so
			// the answer card opens and the position is left unchanged.
			if (index == DoingQuestions.questions.size() - 1
					&& questionSimple.getQuestionList().size() - 1 == childIndex) {
				showAnswerCard();
				return;
			}
			if (questionSimple.getQuestionList().size() - 1 == childIndex) {
				index++;
				questionSimple = DoingQuestions.questions.get(index);
				childIndex = 0;
				resetDataSimple();
			} else {
				childIndex += 1;
				resetDataClt();
			}
		} else {
			if (index == DoingQuestions.questions.size() - 1) {
				showAnswerCard();
				return;
			}
			// On this branch childIndex is not reset, because a plain question keeps it at 0.
			index++;
			questionSimple = DoingQuestions.questions.get(index);
			resetDataSimple();
		}
	}

	// 跳到下一道错题，跳过答对的题
	protected void goNextWrong(int index, int child) {
		// The parameters shadow the fields and serve as a scan cursor; the fields are written
		// through this only when an item that is not reported correct is found. Items with no
		// answer-card entry count as not correct, so unanswered items also stop the scan. If the
		// scan reaches the end first, the position does not change.
		QuestionSimple tempQ = DoingQuestions.questions.get(index);
		while (true) {
			if (tempQ.getQuestionList() != null
					&& tempQ.getQuestionList().size() > 0) {
				if (index == DoingQuestions.questions.size() - 1
						&& tempQ.getQuestionList().size() - 1 == child) {
					break;
				}
				// Example: from sub-question 3 of a parent with 4, the scan moves to the next
				// parent and tests its sub-question 0, or the question itself when that parent is
				// plain.
				if (tempQ.getQuestionList().size() - 1 == child) {
					index++;
					child = 0;
					tempQ = DoingQuestions.questions.get(index);
					if (!checkIsWrightAnswer(tempQ, child)) {
						this.index = index;
						this.childIndex = child;
						questionSimple = tempQ;
						resetDataSimple();
						break;
					}
				} else {
					child += 1;
					if (!checkIsWrightAnswer(tempQ, child)) {
						this.index = index;
						this.childIndex = child;
						questionSimple = tempQ;
						resetDataSimple();
						break;
					}
				}
			} else {

				// A plain question at the last index ends the scan with no move.
				if (index == DoingQuestions.questions.size() - 1) {
					break;
				}
				index++;
				child = 0;
				tempQ = DoingQuestions.questions.get(index);
				if (!checkIsWrightAnswer(tempQ, child)) {
					this.index = index;
					this.childIndex = child;
					questionSimple = tempQ;
					resetDataSimple();
					break;
				}
			}
		}
	}

	boolean isShowOnlyWrony = false;

	// 按前一题
	protected void goLastWrong(int index, int child) {
		// Mirrors goNextWrong going backwards, stopping at index 0, child 0. Stepping into an
		// earlier parent starts at its last sub-question; for example, a parent with 5
		// sub-questions is entered at child 4, and a plain one at 0.
		QuestionSimple tempQ = DoingQuestions.questions.get(index);
		while (true) {
			if (tempQ.getQuestionList() != null
					&& tempQ.getQuestionList().size() > 0) {
				if (index == 0 && child == 0) {
					break;
				}
				if (child == 0) {
					index--;
					tempQ = DoingQuestions.questions.get(index);
					if (tempQ.getQuestionList() != null
							&& tempQ.getQuestionList().size() > 0) {
						child = tempQ.getQuestionList().size() - 1;
					} else {
						child = 0;
					}
					if (!checkIsWrightAnswer(tempQ, child)) {
						this.index = index;
						this.childIndex = child;
						questionSimple = tempQ;
						resetDataSimple();
						break;
					}
				} else {
					child -= 1;
					if (!checkIsWrightAnswer(tempQ, child)) {
						this.index = index;
						this.childIndex = child;
						questionSimple = tempQ;
						resetDataSimple();
						break;
					}
				}
			} else {
				if (index == 0) {
					break;
				}
				index--;
				tempQ = DoingQuestions.questions.get(index);
				if (tempQ.getQuestionList() != null
						&& tempQ.getQuestionList().size() > 0) {
					child = tempQ.getQuestionList().size() - 1;
				} else {
					child = 0;
				}
				if (!checkIsWrightAnswer(tempQ, child)) {
					this.index = index;
					this.childIndex = child;
					questionSimple = tempQ;
					resetDataSimple();
					break;
				}
			}
		}
	}

	/**
	 * Tests the item currently on screen.
	 */
	boolean checkIsWrightAnswer() {
		return checkIsWrightAnswer(questionSimple, childIndex);
	}

	/**
	 * Sub-question lookups use the child passed in, the caller's local child. This method
	 * also overwrites the answerCardBean field as a side effect.
	 */
	boolean checkIsWrightAnswer(QuestionSimple q, int child) {
		// child must lie within the sub-question list when the list is non-empty; callers derive
		// it from that list's size. A missing entry returns false, so an unanswered item counts as
		// not correct.
		if (q.getQuestionList() != null && q.getQuestionList().size() > 0) {
			answerCardBean = DoingQuestions.answerCard.get(q.getQuestionList()
					.get(child).getId());
		} else {
			answerCardBean = DoingQuestions.answerCard.get(q.getId());
		}
		if (answerCardBean == null) {
			return false;
		} else {
			return CommonUtil.isEquals1(answerCardBean.getIsCorrect());
		}
	}

	/**
	 * Moving back into an earlier parent lands on its last sub-question and redraws the whole
	 * parent, while moving within a parent only redraws the sub-question. At the very first item a
	 * compound question shows a toast, and a plain one does nothing.
	 */
	protected void goLastDo() {
		if (questionSimple.getQuestionList() != null
				&& questionSimple.getQuestionList().size() > 0) {
			if (index == 0 && childIndex == 0) {
				XToast.toast(mContext, "已到第一题");
			} else {
				if (childIndex == 0) {
					index--;
					questionSimple = DoingQuestions.questions.get(index);
					if (questionSimple.getQuestionList() == null
							|| questionSimple.getQuestionList().size() == 0) {
						childIndex = 0;
					} else {
						childIndex = questionSimple.getQuestionList().size() - 1;
					}
					resetDataSimple();
				} else {
					childIndex -= 1;
					resetDataClt();
				}
			}
		} else {
			if (index != 0) {
				index--;
				questionSimple = DoingQuestions.questions.get(index);
				if (questionSimple.getQuestionList() == null
						|| questionSimple.getQuestionList().size() == 0) {
					childIndex = 0;
				} else {
					childIndex = questionSimple.getQuestionList().size() - 1;
				}
				resetDataSimple();
			}
		}
	}

	/**
	 * Back presses go through cancel and super.onKeyDown is not called; every key returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancel();
		}
		return false;
	}

	/**
	 * The CHECKAS and DAYL modes close at once. Otherwise, when there are no answers waiting to
	 * upload, the dialog's OK button just finishes. When answers are waiting, OK starts a
	 * finishing upload, and the activity closes only after the server reports success.
	 */
	protected void cancel() {
		if (TYPE == DoingQuestions.TYPE_CHECKAS
				|| TYPE == DoingQuestions.TYPE_DAYL) {
			finish();
			return;
		}
		if (DoingQuestions.getAnswerCardUPloadData().size() == 0) {
			final HintConfirmDialog dialog = new HintConfirmDialog(mContext,
					"示例课温馨提示", "是否退出？");
			dialog.show();
			dialog.setOkListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
					dialog.dismiss();
				}
			});
		} else {
			String tipContent = "";
			if (TYPE == DoingQuestions.TYPE_DOPAPER) {
				tipContent = "退出后，到我的答题记录继续作答😁";
			} else if (TYPE == DoingQuestions.TYPE_EXAM) {
				tipContent = "退出后，在考试时间内，可继续作答。是否退出？";
			}
			final HintConfirmDialog dialog = new HintConfirmDialog(mContext,
					"示例课温馨提示", tipContent);
			dialog.show();
			dialog.setOkListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					uploadAnserCard(true);
					dialog.dismiss();
				}
			});
		}

	}

	/**
	 * Stops the timer, the time-up dialog and the pending upload callback, so none of them act on
	 * the destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mTask2 != null) {
			mTask2.cancel();
		}
		if (mTimer2 != null) {
			mTimer2.cancel();
		}
		if (matchdialog != null) {
			matchdialog.cancel();
		}
		if (uploadHandler != null) {
			uploadHandler.removeCallbacks(muploadRunnable);
		}
	}

	GestureDetector mGestureDetector;

	/**
	 * Returning true claims the stroke, so the detector keeps receiving the rest of its events and
	 * can report the fling.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		if (!isUserGesture) {
			return true;
		}
		// Flings that start within 400 pixels of the top are ignored.
		if (e1.getY() < 400) {
			return true;
		}
		CommonUtil.getScreenHeight(this);
		// Mostly vertical flings are not treated as navigation.
		if (Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX() - e2.getX())) {
			return false;
		}
		// The horizontal travel must exceed one sixth of the screen width, so on a 1080-pixel-wide
		// screen the finger has to move more than 180 pixels. A leftward fling moves forward and a
		// rightward fling moves back. In wrong-only mode both directions skip items reported
		// correct.
		double distance = CommonUtil.getScreenWidth(this) / 6.0;
		if (e1.getX() - e2.getX() > distance && Math.abs(velocityX) > 0) {
			// 向左滑动
			if (isShowOnlyWrony) {
				goNextWrong(index, childIndex);
			} else {
				goNextDo();
			}
		} else if (e2.getX() - e1.getX() > distance && Math.abs(velocityX) > 0) {
			// 向右滑动
			if (isShowOnlyWrony) {
				goLastWrong(index, childIndex);
			} else {
				goLastDo();
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	protected void showAnswerCard() {
		showAnswerCard(false);
	}

	/**
	 * In CHECKAS mode nothing opens. Otherwise the card gets the current parent index, the upload
	 * flag and whether this is an exam, and the subclass's stopTimerTask runs after the launch.
	 */
	protected void showAnswerCard(boolean isUploading) {
		if (TYPE == DoingQuestions.TYPE_CHECKAS) {
			return;
		}
		Intent intent = new Intent(this, AnswerCardActivity.class);
		intent.putExtra("index", index);
		intent.putExtra("isUploadingStrict", isUploading);
		intent.putExtra("isTest", TYPE == DoingQuestions.TYPE_EXAM);
		startActivityForResult(intent, GO_ANSERCARD);
		stopTimerTask();
	}

	/**
	 * starttime is recorded in shared state only while it is 0, so elapsed time keeps counting
	 * across activity instances.
	 */
	private void startTimer() {
		if (DoingQuestions.starttime == 0)
			DoingQuestions.starttime = System.currentTimeMillis();

		// The task fires at once and then every 1000 ms on the Timer's thread, and each tick hops
		// to the UI thread before touching fields or views.
		if (mTimer2 == null && mTask2 == null) {
			mTimer2 = new Timer();
			mTask2 = new TimerTask() {

				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Grows by 1000 on each tick, whichever display mode is active.
							questionUseTime += 1000;
							String s = "";
							if (!DoingQuestions.isReturnTime) {
								// Here seconds first holds milliseconds. Example: 125000 ms gives
								// mins 2 and seconds 125000 % 60000 / 1000 = 5, shown as "02:05".
								long seconds = System.currentTimeMillis()
										- DoingQuestions.starttime;
								long mins = seconds / 1000 / 60;
								seconds = seconds % 60000 / 1000;
								s += (mins < 10 ? "0" : "")
										+ mins
										+ ":"
										+ (seconds < 10 ? "0" + seconds
												: seconds);
								setTime(s);
							} else {
								// 剩余毫秒数
								long remain = DoingQuestions.endTime
										- System.currentTimeMillis();
								long mins = remain / 1000 / 60;
								long seconds = remain % 60000 / 1000;
								s += (mins < 10 ? "0" : "")
										+ mins
										+ ":"
										+ (seconds < 10 ? "0" + seconds
												: seconds);
								// When time is up the timer stops and a single dialog is built,
								// whose OK and cancel buttons both open the answer card with the
								// upload flag set. The dialog cannot be closed by tapping outside
								// it.
								if (remain <= 0) {
									if (mTask2 != null) {
										mTask2.cancel();
									}
									if (mTimer2 != null) {
										mTimer2.cancel();
									}
									if (TYPE == DoingQuestions.TYPE_EXAM) {
										if (matchdialog == null) {
											matchdialog = new HintConfirmDialog(
													mContext, "示例课温馨提示",
													"考试时间到，请交卷");
											matchdialog
													.setOkListener(new OnClickListener() {

														@Override
														public void onClick(
																View v) {
															showAnswerCard(true);
															matchdialog
																	.dismiss();
														}
													});
											matchdialog
													.setCancelListener(new OnClickListener() {

														@Override
														public void onClick(
																View v) {
															showAnswerCard(true);
															matchdialog
																	.dismiss();
														}
													});
											matchdialog
													.setCanceledOnTouchOutside(false);
											if (mTask2 != null) {
												mTask2.cancel();
											}
											if (mTimer2 != null) {
												mTimer2.cancel();
											}
										}
									} else {
										if (matchdialog == null) {
											matchdialog = new HintConfirmDialog(
													mContext, "示例课温馨提示",
													"时间到了，请到答题卡提交");
											matchdialog
													.setOkListener(new OnClickListener() {

														@Override
														public void onClick(
																View v) {
															showAnswerCard(true);
															matchdialog
																	.dismiss();
														}
													});
											matchdialog
													.setCancelListener(new OnClickListener() {

														@Override
														public void onClick(
																View v) {
															showAnswerCard(true);
															matchdialog
																	.dismiss();
														}
													});
											matchdialog
													.setCanceledOnTouchOutside(false);
										}
									}
									// The dialog is shown only if it is not already showing, and
									// an exception from show is printed rather than thrown.
									if (!matchdialog.isShowing())
										try {
											matchdialog.show();
										} catch (Exception e) {
											e.printStackTrace();
										}
								} else
									setTime(s);

							}
						}
					});
				}
			};
			mTimer2.schedule(mTask2, 0, 1000);
		}
	}

	/**
	 * Built at most once per activity by the time-up branch and cancelled in onDestroy.
	 */
	HintConfirmDialog matchdialog = null;

	/**
	 * Set true on the UI thread just before a request and cleared in the callback's onFinish;
	 * while it is true, uploadAnserCard starts no new thread.
	 */
	boolean isUploading = false;
	/**
	 * Created while the activity is constructed, so it posts to that thread's looper.
	 */
	private Handler uploadHandler = new Handler();
	private Runnable muploadRunnable = new Runnable() {
		public void run() {
		}
	};


	public abstract void showAnswer(boolean isShow);

	/**
	 * A worker thread collects the pending answer-card entries and the total score, then the UI
	 * thread computes the time used and sends the request. On success the returned record id is
	 * stored in DoingQuestions.setRecId for later uploads, the sent entries are marked uploaded,
	 * and the activity finishes when isFinish is set.
	 */
	private void uploadAnserCard(final boolean isFinish) {

		if (isFinish) {
			if (!isUploading)
				new Thread() {
					public void run() {
						super.run();
						final List<AnswerCardBean> answerCardBeans = DoingQuestions
								.getAnswerCardUPloadData();
						float score = DoingQuestions.getAllScore();
						for (int i = 0; i < DoingQuestions.questions.size(); i++) {
							QuestionSimple tempQ = DoingQuestions.questions
									.get(i);
							if (tempQ.getQuestionList() != null
									&& tempQ.getQuestionList().size() != 0) {
								tempQ.getQuestionList().size();
							}

						}
						final float finalScore = score;
						runOnUiThread(new Runnable() {
							public void run() {
								isUploading = true;
								long useTime;
								// An exam measures time from the match start; other modes use the
								// paper's duration in minutes.
								if (TYPE == DoingQuestions.TYPE_EXAM) {
									useTime = System.currentTimeMillis()
											- DoingQuestions.matchs
													.getStartDateLog();
									// 时间起点使用matchs

								} else {

									// Example: duration "30" gives 1,800,000 ms allowed; with
									// 600,000 ms left before endTime the time used is 1,200,000. A
									// missing or non-positive duration falls back to getAllTime,
									// and a non-numeric duration string makes Integer.valueOf
									// throw here.
									useTime = DoingQuestions.doingPager
											.getDuration() == null ? 0
											: Integer
													.valueOf(
															DoingQuestions.doingPager
																	.getDuration())
													* 1000 * 60;
									if (DoingQuestions.doingPager
											.getDuration() == null
											|| useTime <= 0) {
										useTime = DoingQuestions
												.getAllTime();
									} else {
										long getTime = useTime
												- (DoingQuestions.endTime - System
														.currentTimeMillis());
										// getTime exceeds the allowance only when endTime is
										// already in the past; in that case the full allowance is
										// reported.
										if (getTime <= useTime) {
											useTime = getTime;
										}
									}
									// 时间起点使用doingpaper
								}
								NetWorkRequest
										.uploadAnswerCard(
												mContext,
												DoingQuestions.doingPager
														.getId(),
												DoingQuestions.doingPager
														.getFunctionTypeId(),
												DoingQuestions.doingPager
														.getModelId(),
												false,
												finalScore,
												useTime,
												(TYPE == DoingQuestions.TYPE_EXAM) ? DoingQuestions.matchs
														.getTestId()
														: 0,
												DoingQuestions.setRecId,
												answerCardBeans,
												new JsonCallback<BaseResult<Integer>>(
														mContext) {

													@Override
													public void onSuccess(
															Response<BaseResult<Integer>> response) {
														XToast.toast(
																mContext,
																"答案已提交");
														if (response
																.body()
																.getData() != null) {
															DoingQuestions.setRecId = response
																	.body()
																	.getData();
														}

														for (AnswerCardBean abb : answerCardBeans) {
															abb.setUploadedLastAnswer(true);
														}
														if (isFinish)
															finish();
													}

													public void onFinish() {
														super.onFinish();
														isUploading = false;
													}

												});
							}
						});
					}

				}.start();
		} else {
			// The non-finishing path reschedules muploadRunnable, then uploads silently with no
			// toast.
			uploadHandler.postDelayed(muploadRunnable, 10000);
			if (!isUploading)
				new Thread() {
					public void run() {
						super.run();
						final List<AnswerCardBean> answerCardBeans = DoingQuestions
								.getAnswerCardUPloadData();
						float score = DoingQuestions.getAllScore();
						for (int i = 0; i < DoingQuestions.questions.size(); i++) {
							QuestionSimple tempQ = DoingQuestions.questions
									.get(i);
							if (tempQ.getQuestionList() != null
									&& tempQ.getQuestionList().size() != 0) {
								tempQ.getQuestionList().size();
							}

						}
						// Sends nothing until at least 10 entries are pending.
						if (answerCardBeans.size() >= 10) {
							final float finalScore = score;
							runOnUiThread(new Runnable() {
								public void run() {
									long useTime;
									if (TYPE == DoingQuestions.TYPE_EXAM) {
										useTime = System.currentTimeMillis()
												- DoingQuestions.matchs
														.getStartDateLog();
									} else {
										useTime = DoingQuestions.doingPager
												.getDuration() == null ? 0
												: Integer
														.valueOf(
																DoingQuestions.doingPager
																		.getDuration())
														* 1000 * 60;
										if (DoingQuestions.doingPager
												.getDuration() == null
												|| useTime <= 0) {
											useTime = DoingQuestions
													.getAllTime();
										} else {
											long getTime = useTime
													- (DoingQuestions.endTime - System
															.currentTimeMillis());
											if (getTime <= useTime) {
												useTime = getTime;
											}
										}
										// 时间起点使用doingpaper
									}

									NetWorkRequest
											.uploadAnswerCard(
													mContext,
													DoingQuestions.doingPager
															.getId(),
													DoingQuestions.doingPager
															.getFunctionTypeId(),
													DoingQuestions.doingPager
															.getModelId(),
													false,
													finalScore,
													useTime,
													(TYPE == DoingQuestions.TYPE_EXAM) ? DoingQuestions.matchs
															.getTestId()
															: 0,
													DoingQuestions.setRecId,
													answerCardBeans,
													new JsonCallback<BaseResult<Integer>>(
															mContext,
															false, false) {

														@Override
														public void onSuccess(
																Response<BaseResult<Integer>> response) {
															if (response
																	.body()
																	.getData() != null) {
																DoingQuestions.setRecId = response
																		.body()
																		.getData();
															}

															for (AnswerCardBean abb : answerCardBeans) {
																abb.setUploadedLastAnswer(true);
															}
															if (isFinish)
																finish();
														}

														public void onFinish() {
															super.onFinish();
															isUploading = false;
														}

													});
								}
							});
						}
					}

				}.start();
		}

	}

}
