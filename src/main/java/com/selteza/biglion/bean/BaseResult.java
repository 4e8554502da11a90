/*
 * Pairs a generic payload with a status code and message.
 */
package com.selteza.biglion.bean;

import com.sm.appbase.net.base.Optional;

import lombok.Data;

@Data
public class BaseResult<T> {
	private T data;
	private int code;
	private String msg;

	/**
	 * Drops code and msg and wraps only data.
	 */
	public Optional<T> transform(){
	 return new Optional<T>(data);
	}
}
