/*
 * Holds only a logging tag that LogUtil builds from this class.
 */
package app.filter;

import app.log.LogUtil;

public final class LogTags
{
	public static final String TAG = LogUtil.makeTag(LogTags.class);
}
