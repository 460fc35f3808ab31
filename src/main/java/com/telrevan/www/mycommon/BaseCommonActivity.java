package com.telrevan.www.mycommon;

/**
 * Base of the screens that show ads; each overrides where its banner goes and whether it wants a
 * full-screen ad.
 */
public class BaseCommonActivity extends CommonActivity {
}
