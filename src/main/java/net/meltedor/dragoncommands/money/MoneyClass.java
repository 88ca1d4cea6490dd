/*
 * Keeps a name-to-balance map of player money in memory and mirrors it to a JSON file. ReadJson
 * must run before any other method, since it is what creates the map; the lookups and updates then
 * work on that map alone, and nothing reaches the file until UpdateJson is called. Amounts are
 * held as doubles, which matches the numbers Gson yields when it parses the file into a
 * LinkedTreeMap.
 */
package net.meltedor.dragoncommands.money;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import net.meltedor.dragoncommands.gson.GsonSimplifier;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class MoneyClass {
    public static String path = "economics.json";
    public static LinkedTreeMap balances;

    /**
     * Takes the absolute value of amount, so a negative request also withdraws. The player must
     * already have an entry, so check with CheckIfAccountExists first. Returns false and leaves
     * the balance as it was when the balance is below the amount: with a balance of 10, an amount
     * of -15 becomes 15 and fails, while an amount of 10 leaves 0 and succeeds.
     */
    public static boolean RemoveMoney(String PlayerName, double amount) {
        if (amount < 0) {
            amount = -amount;
        }
        double currentAmount = (double) balances.get(PlayerName);
        if (currentAmount >= amount) {
            balances.put(PlayerName, currentAmount - amount);
            return true;
        } else {
            return false;
        }
    }

    public static boolean CheckIfAccountExists(String PlayerName) {
        Object account = balances.get(PlayerName);
        if (account != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns "S" on success and a message otherwise; a missing player is reported rather than
     * cast. Negative amounts are made positive, so -5 adds 5.
     */
    public static String AddMoney(String PlayerName, double amount) {
        if (amount < 0) {
            amount = -amount;
        }
        Object currentAmount = balances.get(PlayerName);
        if (currentAmount != null) {
            double d = (double) currentAmount;
            balances.put(PlayerName, d + amount);
            return "S";
        } else {
            return "Player not found";
        }
    }

    /**
     * Returns -1 to mark an unknown player.
     */
    public static double GetBalance(String PlayerName){
        Object currentAmount = balances.get(PlayerName);
        if(currentAmount != null){
            return (double) currentAmount;
        }
        return -1;
    }

    public static void UpdateJson(){
        GsonSimplifier.ToJson(balances, path);
    }

    /**
     * Joins all lines of the file without separators, then parses them. A missing or empty file
     * yields a fresh empty map, so each call replaces whatever balances held before.
     */
    public static void ReadJson(){
        String msg = "";
        try {
            File myObj = new File(path);
            if(myObj.exists()) {
                Scanner myReader = new Scanner(myObj);
                while (myReader.hasNextLine()) {
                    String data = myReader.nextLine();
                    msg += data;
                }
                myReader.close();
            }
        } catch (FileNotFoundException e) {
            System.out.println("No file found");
            e.printStackTrace();
        }
        if(!msg.equals("")) {
            balances = new Gson().fromJson(msg, LinkedTreeMap.class);
        } else {
            balances = new LinkedTreeMap();
        }
    }
}
