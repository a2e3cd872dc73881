/*
 * Keeps two TriggerActionStore references fixed at construction, plus a logging tag; the
 * constructor accepts only the Impl type.
 */
package app.filter;

import app.log.LogUtil;

/**
 * Holds two TriggerActionStores.
 */
final public class TaskPair
{
	public final TriggerActionStore first;
	public final TriggerActionStore second;
	public static final String TAG = LogUtil.makeTag(TaskPair.class);

	public TaskPair(TriggerActionStoreImpl first, TriggerActionStoreImpl second) {
		this.first = first;
		this.second = second;
	}

}
