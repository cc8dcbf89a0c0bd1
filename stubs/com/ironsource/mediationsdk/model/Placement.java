// Stand-in for the IronSource SDK: a placement.
package com.ironsource.mediationsdk.model;

public class Placement {
}
