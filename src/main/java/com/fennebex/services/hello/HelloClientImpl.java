package com.fennebex.services.hello;

import com.fennebex.HelloClient;
import com.fennebex.services.core.FenneBex;

public class HelloClientImpl implements HelloClient{
	
	private FenneBex fenneBex;
	
	public HelloClientImpl(FenneBex fenneBex) {
		// The stored FenneBex is never read here; sayHello always returns a fixed string.
		this.fenneBex = fenneBex;
	}

	@Override
	public String sayHello() {
		return "Hello, World";
	}

}
