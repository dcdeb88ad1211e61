package com.zentazo.xy.bean.support;

/**
 * EventBus event the channel pages subscribe to (ChannelFragment, Channel2Fragment
 * initCategoryList); it carries nothing.
 */
public class SelectionEvent {
}
