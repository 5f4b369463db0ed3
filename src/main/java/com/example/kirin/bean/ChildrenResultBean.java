/*
 * Declares nothing beyond the status fields of BaseResultBean.
 */
package com.example.kirin.bean;

public class ChildrenResultBean extends BaseResultBean {
}
