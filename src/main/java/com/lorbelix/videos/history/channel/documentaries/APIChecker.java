package com.lorbelix.videos.history.channel.documentaries;

/**
 * Only holds the key constant. The private constructor prevents instances.
 */
public class APIChecker {
  // Your developer key goes in this variable.
  public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

  private APIChecker() {
  }
}
