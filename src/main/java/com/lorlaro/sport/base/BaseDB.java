/*
 * Base for database helpers: it keeps the context and builds one DBTemplate that subclasses use
 * for SnappyDB access.
 */
package com.lorlaro.sport.base;

import android.content.Context;

import com.lorlaro.sport.common.db.DBTemplate;
import com.snappydb.SnappydbException;

public abstract class BaseDB {

	protected DBTemplate template;

	protected Context mContext;

	protected BaseDB(Context context) throws SnappydbException {
		this.mContext = context;
		template = new DBTemplate(context);
	}
}
