package com.fennebex;

import com.fennebex.services.core.FenneBex;

/*
 * Base of the API clients: holds the SDK instance that their calls go through.
 */
public abstract class AbstractClient {
	/**
	 * Subclasses read the organisation id and token through this field.
	 */
	protected FenneBex fenneBex;

	public AbstractClient(FenneBex fenneBex) {
		this.fenneBex = fenneBex;
	}

}
