package com.google.pguide.bean;

/** Base of the permission guide's request and response beans. */
public class BaseBean {
}
