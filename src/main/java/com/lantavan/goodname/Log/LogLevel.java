package com.lantavan.goodname.Log;

public enum LogLevel {
    FULL,   /**  Log everything **/
    NONE    /** Log nothing     **/
}
