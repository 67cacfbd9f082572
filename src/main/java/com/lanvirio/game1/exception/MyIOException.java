/*
 * An IOException whose showException prints the stack trace to standard error. It then opens
 * BugReportActivity with the message and the trace joined in one extra.
 */
package com.lanvirio.game1.exception;

import android.content.Context;
import android.content.Intent;

import com.lanvirio.game1.BeetleshotMainActivity;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MyIOException extends IOException
{
	private final String mErrMsg;

	public MyIOException(String errMsg)
	{
		mErrMsg = errMsg;
	}

	public void showException()
	{
		// showException needs BeetleshotMainActivity.mContext to be set before it runs.
		final Context context = BeetleshotMainActivity.mContext;
		final StringWriter stackTrace = new StringWriter();
		printStackTrace(new PrintWriter(stackTrace));
		System.err.println(stackTrace);
		Intent intent = new Intent(context, BugReportActivity.class);
		intent.putExtra("fbreader.stacktrace", mErrMsg + "\n" + stackTrace.toString());
		context.startActivity(intent);

	}
}
