/*
 * Downloads a JSON list of rates on the IO dispatcher, but only when a network is connected. The
 * rates go into RateListHolder and replace the contents of the Room "rates" table. The method then
 * returns, as text, the rate stored for the device locale's code. With no network, a non-200
 * response or any exception, it returns an empty string.
 */
package com.elrilia.ndscalculator

import android.content.Context
import android.net.ConnectivityManager
import android.os.StrictMode
import android.util.Log
import androidx.room.Room
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class GetRates() {
    /**
     * Everything runs on Dispatchers.IO, and the block's last expression, rateText, is the result.
     */
    suspend fun main(context: Context) = withContext(Dispatchers.IO){
        var rateText = ""
        // Lifts StrictMode checks for the current IO worker thread, so network and disk calls here
        // are not flagged.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        if(isNetworkAvailable(context)){
            // The system property, when set, replaces the default endpoint.
            val link = URL(System.getProperty("ndscalculator.rates.url", "https://jsonbase.com/demo_user/vat_rates"))
            val connection = link.openConnection() as HttpURLConnection
            // 15 s bounds only the connect step; no read timeout is set here.
            connection.connectTimeout = 15000
            try {
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val input =
                        BufferedInputStream(connection.inputStream)
                    val reader = BufferedReader(InputStreamReader(input))
                    val stringBuilder = StringBuilder()
                    // Lines are joined with no separators; JSON needs no whitespace between
                    // tokens, so the decode still works.
                    reader.forEachLine {
                        stringBuilder.append(it)
                    }
                    val jsonString = stringBuilder.toString()
                    // Malformed JSON throws here, before any database write, so the table keeps
                    // its previous rows.
                    RateListHolder.setRates(Json.decodeFromString<List<Rate>>(jsonString))
                    val db = Room.databaseBuilder(
                        context,
                        AppDatabase::class.java, "rates"
                    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
                    // Deleting and then inserting replaces the whole table with the fetched list.
                    db.rateDao.deleteAll()
                    db.rateDao.insertAll(RateListHolder.getRates()!!)
                    // Prefer the country code; fall back to the language code when the locale has no country
                    val rate = if (Locale.getDefault().country != "") {db.rateDao.findByCode(
                        Locale.getDefault().country
                    )} else {db.rateDao.findByCode(
                        Locale.getDefault().language
                    )}
                    // With no matching code, this throws and rateText stays empty.
                    rateText = rate!!.rate.toString()
                    stringBuilder.clear()
                    Log.d("dao", db.rateDao.findByCode("ru").toString())
                    db.close()
                    reader.close()
                } else {
                    println("Error " + connection.responseCode)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                connection.disconnect()
            }
        }
        rateText
    }

    /**
     * Returns false when there is no active network, since null info is not equal to true.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
