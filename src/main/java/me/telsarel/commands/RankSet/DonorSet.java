/*
 * Declares a class with no members, so it has no behaviour.
 */
package me.telsarel.commands.RankSet;

public class DonorSet{

}
