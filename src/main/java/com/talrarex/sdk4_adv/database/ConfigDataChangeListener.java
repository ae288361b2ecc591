/*
 * Change callbacks per value type, each given the key and new value; empty defaults let subclasses
 * override only what they need.
 */
package com.talrarex.sdk4_adv.database;

/**
 * ADV下动态监听的参数监听器类。
 */
public abstract class ConfigDataChangeListener
{
	public void onIntChange(String key, int newValue)
	{
	}
	public void onBooleanChange(String key, boolean newValue)
	{
	}
	public void onStringChange(String key, String newValue)
	{
	}
	public void onFloatChange(String key, float newValue)
	{
	}
}
