package com.fennebex;

/*
 * Thrown when a call to a service can't be made, such as for an invalid argument.
 */
public class ServiceConnectionException extends RuntimeException {

	/**
	 * Unchecked, so the getProducts methods throw it without declaring it.
	 */
	public ServiceConnectionException(String message) {
		super(message);
	}

}
