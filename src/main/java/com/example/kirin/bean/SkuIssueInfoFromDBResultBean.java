/*
 * Adds no fields or methods, so it holds only what its superclass declares.
 */
package com.example.kirin.bean;

public class SkuIssueInfoFromDBResultBean extends BaseResultBean {
}
