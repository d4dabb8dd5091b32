/*
 * Static pass-through helpers over Android handwriting gesture, cursor anchor, editor, broadcast,
 * pending intent and activity option APIs. Each method forwards to exactly one platform method,
 * cast, class literal or instanceof test and adds no logic of its own, so null arguments and
 * API-level limits behave as in the underlying call. RemoteActionClickListener, for example,
 * checks for SDK 34 before calling the activity option helpers.
 */
package app.ui;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import java.util.List;
import java.util.Set;

/** Static wrappers around handwriting gesture, cursor anchor, broadcast and activity option APIs. */
public abstract class InputGestures {

  /**
   * The class literals can be compared with a gesture's runtime class or collected into the list
   * passed to setSupportedHandwritingGestures.
   */
  public static Class deleteGestureClass() {
    return DeleteGesture.class;
  }

  public static Class joinOrSplitGestureClass() {
    return JoinOrSplitGesture.class;
  }

  public static Class insertGestureClass() {
    return InsertGesture.class;
  }

  /**
   * Returns one of the HandwritingGesture granularity constants, word or character.
   */
  public static int getDeleteGranularity(DeleteGesture gesture) {
    return gesture.getGranularity();
  }

  public static int getSelectGranularity(SelectGesture gesture) {
    return gesture.getGranularity();
  }

  /**
   * The mode is set on the given options, which are returned for chaining; once bundled, they let
   * a PendingIntent send start an activity from the background.
   */
  public static ActivityOptions allowBackgroundActivityStarts(ActivityOptions activityOptions) {
    return activityOptions.setPendingIntentBackgroundActivityStartMode(
        ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
  }

  public static BroadcastOptions makeBasicBroadcastOptions() {
    return BroadcastOptions.makeBasic();
  }

  /**
   * With share identity on, receivers of the broadcast can read the sender's UID and package.
   */
  public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
    return broadcastOptions.setShareIdentityEnabled(true);
  }

  public static PointF getJoinOrSplitPoint(JoinOrSplitGesture gesture) {
    return gesture.getJoinOrSplitPoint();
  }

  public static PointF getRemoveSpaceStartPoint(RemoveSpaceGesture gesture) {
    return gesture.getStartPoint();
  }

  public static RectF getDeletionArea(DeleteGesture gesture) {
    return gesture.getDeletionArea();
  }

  public static RectF getSelectionStartArea(SelectRangeGesture gesture) {
    return gesture.getSelectionStartArea();
  }

  /**
   * Converts the options into the Bundle form that sendBroadcast below accepts.
   */
  public static android.os.Bundle asBundle(BroadcastOptions broadcastOptions) {
    return broadcastOptions.toBundle();
  }

  /**
   * Throws ClassCastException when gesture has another type, so check it with isDeleteGesture
   * first.
   */
  public static DeleteGesture castToDeleteGesture(Object gesture) {
    return (DeleteGesture) gesture;
  }

  public static SelectGesture castToSelectGesture(Object gesture) {
    return (SelectGesture) gesture;
  }

  public static Class selectGestureClass() {
    return SelectGesture.class;
  }

  public static String getFallbackText(HandwritingGesture gesture) {
    return gesture.getFallbackText();
  }

  /**
   * Throws PendingIntent.CanceledException when the target no longer accepts requests; options may
   * be the bundle built from allowBackgroundActivityStarts.
   */
  public static void sendPendingIntent(PendingIntent pendingIntent, android.os.Bundle options)
      throws PendingIntent.CanceledException {
    pendingIntent.send(options);
  }

  public static void sendBroadcast(
      Context context, Intent copy, Bundle options) {
    // A null permission means receivers need no permission to get the broadcast.
    context.sendBroadcast(copy, /* receiverPermission= */ null, options);
  }

  public static void addVisibleLineBounds(
      CursorAnchorInfo.Builder builder,
      float left,
      float top,
      float right,
      float bottom) {
    // Appends the rectangle of one visible line, so it is called once for each line.
    builder.addVisibleLineBounds(left, top, right, bottom);
  }

  public static void setSupportedHandwritingGestures(
      EditorInfo editorInfo, List gestures) {
    // gestures holds gesture classes, such as those returned by the class-literal helpers here.
    editorInfo.setSupportedHandwritingGestures(gestures);
  }

  public static void setSupportedHandwritingGesturePreviews(
      EditorInfo editorInfo, Set previews) {
    // previews holds the gesture classes whose previews the editor supports.
    editorInfo.setSupportedHandwritingGesturePreviews(previews);
  }

  /**
   * instanceof is false for null, so these checks need no separate null test.
   */
  public static boolean isSelectGesture(Object handwritingGesture) {
    return handwritingGesture instanceof SelectGesture;
  }

  public static PointF getRemoveSpaceEndPoint(RemoveSpaceGesture gesture) {
    return gesture.getEndPoint();
  }

  public static RectF getSelectionEndArea(SelectRangeGesture gesture) {
    return gesture.getSelectionEndArea();
  }

  public static Class selectRangeGestureClass() {
    return SelectRangeGesture.class;
  }

  public static boolean isDeleteGesture(Object handwritingGesture) {
    return handwritingGesture instanceof DeleteGesture;
  }

  public static Class deleteRangeGestureClass() {
    return DeleteRangeGesture.class;
  }

  public static boolean isSelectRangeGesture(Object handwritingGesture) {
    return handwritingGesture instanceof SelectRangeGesture;
  }
}
