/*
 * Wraps android.util.Log at the five levels v, d, i, w and e, forwarding each message only when
 * UIConstants.BIVANILOGENABLED is true; otherwise every call does nothing.
 */
package de.zalvania.xtreme.android.ui.util;

import android.util.Log;

public class ZalvaniaLog {

	   public static void v(String Tag, String Message) {
	      // The flag is checked on each call, but the caller has already built the message string
	      // before this check runs.
	      if (UIConstants.BIVANILOGENABLED) {
	         Log.v(Tag, Message);
	      }
	   }

	   public static void d(String Tag, String Message) {
	      if (UIConstants.BIVANILOGENABLED) {
	         Log.d(Tag, Message);
	      }
	   }
	   
	   public static void i(String Tag, String Message) {
	      if (UIConstants.BIVANILOGENABLED) {
	         Log.i(Tag, Message);
	      }
	   }
	   
	   public static void w(String Tag, String Message) {
	      if (UIConstants.BIVANILOGENABLED) {
	         Log.w(Tag, Message);
	      }
	   }
	   
	   public static void e(String Tag, String Message) {
	      if (UIConstants.BIVANILOGENABLED) {
	         Log.e(Tag, Message);
	      }
	   }

}
