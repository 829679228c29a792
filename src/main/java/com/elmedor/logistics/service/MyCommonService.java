/*
 * Extends the JPush JCommonService without overriding or adding any members.
 */
package com.elmedor.logistics.service;

import cn.jpush.android.service.JCommonService;

public class MyCommonService extends JCommonService {

}
