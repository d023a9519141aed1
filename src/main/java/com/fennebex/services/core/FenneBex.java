package com.fennebex.services.core;

/*
 * The SDK instance: holds the organisation id and the access token that the caller hands in.
 */
public class FenneBex {
	private String orgId;
	private String token;

	/**
	 * Values are stored unchecked and are read again on each product request.
	 */
	public FenneBex(String orgId, String token) {
		this.orgId = orgId;
		this.token = token;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getToken() {
		return token;
	}

}
