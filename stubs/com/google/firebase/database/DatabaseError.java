// Stand-in for Firebase Realtime Database's DatabaseError; this in-process replacement raises none.
package com.google.firebase.database;

/**
 * Empty here, unlike Firebase's error, which carries a code and message.
 */
public class DatabaseError {
}
