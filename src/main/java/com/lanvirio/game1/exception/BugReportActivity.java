package com.lanvirio.game1.exception;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/** Shows the report that MyIOException hands on: the message and the stack trace. */
public class BugReportActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra("fbreader.stacktrace"));
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text);
		setContentView(scroll);
	}
}
