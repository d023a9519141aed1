/*
 * Checks that the hello client returns the fixed greeting "Hello, World" for an SDK instance.
 */
package com.fennebex.services.hello;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.fennebex.services.core.FenneBex;

public class HelloClientImplTest {

	@Test
	public void saysHello() {
		assertEquals("Hello, World", new HelloClientImpl(new FenneBex("acme", "token")).sayHello());
	}

}
