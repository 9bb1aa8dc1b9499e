/*
 * An empty class with no state or behaviour beyond Object's.
 */
package com.ixmenix.orderfood.bean;

public class RxOrderList {
}
