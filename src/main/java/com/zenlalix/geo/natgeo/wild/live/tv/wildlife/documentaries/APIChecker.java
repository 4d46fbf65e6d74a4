/*
 * Holds the YouTube API key that PlayMyVideo passes to the player fragment and to its Data API
 * request.
 */
package com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries;

public class APIChecker {
	public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

	private APIChecker() {
	}
}
