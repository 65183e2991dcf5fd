package com.rensanix.futvres.utils;

// Logging is disabled: every method is a no-op.
public class LogUtil {
	
	public static void logInfo(String tag,String msg){
	}
	
	public static void logWarn(String tag,String msg){
	}
	
	public static void logError(String tag,String msg){
	}
	
	public static void logDebug(String tag,String msg){
	}

}
