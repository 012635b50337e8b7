package com.velvavik.kittentalk.net.http.logging;

/**
 * Declaration order runs from least to most output.
 */
public enum Level {
  NONE, //不打印log
  BASIC,//简单打印
  HEADERS,//打印头信息
  BODY //打印详细信息
    }
