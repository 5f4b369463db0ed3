/*
 * Declares a BaseResultBean subclass with no members of its own.
 */
package com.example.kirin.bean;

public class RepaymentOrderDetailInfoResultBean extends BaseResultBean {
}
