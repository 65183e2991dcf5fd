/*
 * Stand-in for the Bmob SDK (a cloud service, not rebuilt): the result callback of a cloud
 * function call.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Gets the function's result, or null and the error when the call failed.
 */
public abstract class CloudCodeListener {

    public abstract void done(Object result, BmobException e);
}
