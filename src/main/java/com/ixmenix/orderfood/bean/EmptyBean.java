package com.ixmenix.orderfood.bean;

/**
 * 空数据
 */
public class EmptyBean {
}
