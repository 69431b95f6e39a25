/*
 * Subclasses the push SDK's PushService and adds no behaviour.
 */
package com.torranor.material.components.service;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {


}
