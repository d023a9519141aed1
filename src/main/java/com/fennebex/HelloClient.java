/*
 * Contract for a client that produces a greeting string on demand.
 */
package com.fennebex;

public interface HelloClient {
	
	/**
	 * Takes no arguments; HelloClientImpl returns a fixed greeting.
	 */
	public String sayHello();

}
