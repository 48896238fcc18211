// Stand-in for Firebase Realtime Database's DatabaseError: a read was cancelled (nothing here reads why).
package com.google.firebase.database;

public class DatabaseError {
}
