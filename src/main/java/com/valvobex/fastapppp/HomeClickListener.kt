/*
 * Central click handler for HomeActivity, where the action code chosen at construction decides
 * what a tap does. Most codes open another activity, passing along status or limit values read
 * from the activity, and then close the navigation drawer. Other codes show dialogs, switch the
 * two home tabs, or open external chat, share, store or dialer apps. Shared state such as
 * transferStatus, withdrawStatus, bettingStatus, telegramNumber and the view binding is read at
 * click time, so a click uses whatever values the activity holds at that moment.
 */
package com.valvobex.fastapppp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri

import com.valvobex.fastapppp.bt_engine.BtTimeActivity
import com.valvobex.fastapppp.bt_engine.ToperHistoryActivity
import com.valvobex.fastapppp.common.ContactUs
import com.valvobex.fastapppp.common.GameRates
import com.valvobex.fastapppp.common.HtpActivity
import com.valvobex.fastapppp.profile.AddBankDetailsActivity
import com.valvobex.fastapppp.profile.PasswordBadloActivity
import com.valvobex.fastapppp.profile.ProfileDetails
import com.valvobex.fastapppp.realtask.GalidesawarGameActivity
import com.valvobex.fastapppp.realtask.RealStarlineActivity
import com.valvobex.fastapppp.transfer.PointWithdrawActivity
import com.valvobex.fastapppp.transfer.UserWalletActivity
import com.valvobex.fastapppp.web.ChartDraw

class HomeClickListener(private val activity: HomeActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 to 28 have their own branches, and any other value falls to the dialer branch at
        // the end.
        when(action) {
            // Codes 0, 1 and 2 map to dialog types "1", "3" and "2" in that order, not in matching
            // numeric order.
            0 -> { activity.buildAlertDialog("1").show() }

            1 -> { activity.buildAlertDialog("3").show() }

            2 -> { activity.buildAlertDialog("2").show() }

            3 -> {
                // The history screens get "home" as an extra, under a different key for the win
                // history and the bid history.
                val intent = Intent(activity, ToperHistoryActivity::class.java)
                intent.putExtra("history_win", "home")
                activity.startActivity(intent)
                activity.getDrawer().closeDrawer()
            }

            4 -> {
                val intent = Intent(activity, BtTimeActivity::class.java)
                intent.putExtra("history_bid", "home")
                activity.startActivity(intent)
                activity.getDrawer().closeDrawer()
            }

            5 -> {
                activity.startActivity(Intent(activity, GameRates::class.java))
                activity.getDrawer().closeDrawer()
            }

            6 -> {
                // If building or launching the share chooser throws, the error is logged and a
                // toast is shown. The drawer closes in either case.
                try {
                    val sAppMessage = "Want to Enter in the World of Matka Games. Download the best Matka App Now.\n https://matka-app.example/"
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sAppMessage)
                    activity.startActivity(Intent.createChooser(shareIntent, "Share Via"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppDelegate.showToast(activity, "Error, Please try later")
                }
                activity.getDrawer().closeDrawer()
            }

            7 -> {
                activity.startActivity(Intent(activity, ContactUs::class.java))
                activity.getDrawer().closeDrawer()
            }

            8 -> {
                // Codes 8, 15, 18 and 21 all open the same wallet screen with the same two flags.
                // Only code 21 also closes the drawer.
                val walletIntent = Intent(activity, UserWalletActivity::class.java)
                walletIntent.putExtra("transfer_status", activity.transferStatus)
                walletIntent.putExtra("withdraw_status", activity.withdrawStatus)
                activity.startActivity(walletIntent)
            }

            9 -> {
                try {
                    // The market URI is built from this app's own package name. If it fails, the
                    // error is only logged, with no message shown to the user.
                    val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                    activity.startActivity(goToMarket)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.getDrawer().closeDrawer()
            }

            10 -> {
                activity.startActivity(Intent(activity, PasswordBadloActivity::class.java))
                activity.getDrawer().closeDrawer()
            }

            11 -> {
                activity.startActivity(Intent(activity, HtpActivity::class.java))
                activity.getDrawer().closeDrawer()
            }

            12 -> {
                activity.startActivity(Intent(activity, ChartDraw::class.java))
                activity.getDrawer().closeDrawer()
            }

            13 -> {
                // Logout asks for confirmation first. "Yes" hands off to LogoutConfirmListener
                // with action 1, which performs the logout, while "No" has no listener and just
                // dismisses. setCancelable(false) blocks dismissing the dialog with Back or an
                // outside tap.
                AlertDialog.Builder(activity).apply {
                    setMessage("Are you sure want to logout?")
                    setCancelable(false)
                    setPositiveButton("Yes", LogoutConfirmListener(activity, 1))
                    setNegativeButton("No", null)
                }.show()
            }

            14 -> {
                activity.startActivity(Intent(activity, ChooseLanguageActivity::class.java))
                activity.getDrawer().closeDrawer()
            }

            15 -> {
                val walletIntent = Intent(activity, UserWalletActivity::class.java)
                walletIntent.putExtra("transfer_status", activity.transferStatus)
                walletIntent.putExtra("withdraw_status", activity.withdrawStatus)
                activity.startActivity(walletIntent)
            }

            16 -> {
                val intent = Intent(activity, GalidesawarGameActivity::class.java)
                // The gali desawar screen receives betting_status, so it can apply the same
                // betting switch the home screen uses.
                intent.putExtra("betting_status", activity.bettingStatus)
                activity.startActivity(intent)
            }

            17 -> {
                activity.startActivity(Intent(activity, RealStarlineActivity::class.java))
            }

            18 -> {
                val walletIntent = Intent(activity, UserWalletActivity::class.java)
                walletIntent.putExtra("transfer_status", activity.transferStatus)
                walletIntent.putExtra("withdraw_status", activity.withdrawStatus)
                activity.startActivity(walletIntent)
            }

            19 -> {
                // The emptiness check runs before trim, so a number made only of spaces passes the
                // check and becomes an empty string.
                if (activity.telegramNumber.isNotEmpty()) {
                    val phoneNumber = activity.telegramNumber.trim()
                    // Try to open Telegram chat if installed (uses tg:// scheme)
                    val tgUri = "tg://resolve?phone=${phoneNumber}".toUri()
                    val tgIntent = Intent(Intent.ACTION_VIEW, tgUri).apply {
                        // setPackage limits the intent to the Telegram app. If that app is not
                        // installed, startActivity throws ActivityNotFoundException and the
                        // web-link fallback below runs.
                        setPackage("org.telegram.messenger")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    try {
                        activity.startActivity(tgIntent)
                    } catch (e: ActivityNotFoundException) {
                        // The web link strips one leading plus and then adds a plus back, so both
                        // "+15550100" and "15550100" end up as "+15550100".
                        val httpUri = "https://t.me/+${phoneNumber.removePrefix("+")}".toUri()
                        val fallback = Intent(Intent.ACTION_VIEW, httpUri).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        activity.startActivity(fallback)
                    } catch (e: Exception) {
                        // Any other launch failure takes the same web-link fallback.
                        val httpUri = "https://t.me/+${phoneNumber.removePrefix("+")}".toUri()
                        val fallback = Intent(Intent.ACTION_VIEW, httpUri).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        activity.startActivity(fallback)
                    }
                } else {
                    // With no number stored, a snackbar is shown on the root view and nothing is
                    // launched.
                    Extensions.showSnackbar(activity.binding.root, "Telegram Number is not available")
                }
            }

            20 -> {
                activity.startActivity(Intent(activity, ProfileDetails::class.java))
                activity.getDrawer().closeDrawer()
            }

            21 -> {
                val walletIntent = Intent(activity, UserWalletActivity::class.java)
                walletIntent.putExtra("transfer_status", activity.transferStatus)
                walletIntent.putExtra("withdraw_status", activity.withdrawStatus)
                activity.startActivity(walletIntent)
                activity.getDrawer().closeDrawer()
            }

            22 -> {
                activity.startActivity(Intent(activity, AddBankDetailsActivity::class.java))
                activity.getDrawer().closeDrawer()
            }

            23 -> {
                // Codes 23 and 24 are identical. They open the withdraw screen with the minimum
                // and maximum transfer limits and the withdraw status.
                val intent = Intent(activity, PointWithdrawActivity::class.java)
                intent.putExtra("min_transfer", activity.minTransfer)
                intent.putExtra("max_transfer", activity.Max_Transfer)
                intent.putExtra("withdraw_status", activity.withdrawStatus)
                activity.startActivity(intent)
                activity.getDrawer().closeDrawer()
            }

            24 -> {
                val intent = Intent(activity, PointWithdrawActivity::class.java)
                intent.putExtra("min_transfer", activity.minTransfer)
                intent.putExtra("max_transfer", activity.Max_Transfer)
                intent.putExtra("withdraw_status", activity.withdrawStatus)
                activity.startActivity(intent)
                activity.getDrawer().closeDrawer()
            }

            25 -> {
                // Tabs 25 and 26 mirror each other: the selected tab gets move_btn_bg with white
                // text, and the other gets okay_btn_bg with black text. Code 25 shows the second
                // list and always hides the betting section.
                activity.binding.homeContent.secondTab.setBackgroundResource(R.drawable.move_btn_bg)
                activity.binding.homeContent.secondTab.setTextColor(activity.getColor(R.color.white))
                activity.binding.homeContent.firstTab.setBackgroundResource(R.drawable.okay_btn_bg)
                activity.binding.homeContent.firstTab.setTextColor(activity.getColor(R.color.black))
                activity.binding.homeContent.firstTabList.visibility = View.GONE
                activity.binding.homeContent.secondTabList.visibility = View.VISIBLE
                activity.binding.homeContent.bettingSection.visibility = View.GONE
            }

            26 -> {
                activity.binding.homeContent.firstTab.setBackgroundResource(R.drawable.move_btn_bg)
                activity.binding.homeContent.firstTab.setTextColor(activity.getColor(R.color.white))
                activity.binding.homeContent.secondTab.setBackgroundResource(R.drawable.okay_btn_bg)
                activity.binding.homeContent.secondTab.setTextColor(activity.getColor(R.color.black))
                activity.binding.homeContent.firstTabList.visibility = View.VISIBLE
                activity.binding.homeContent.secondTabList.visibility = View.GONE
                // The betting section is shown only when bettingStatus is exactly "1". Any other
                // value, including an empty one, hides it along with the drawer's betting item,
                // and the "1" path does not make that item visible again.
                if (activity.bettingStatus == "1") {
                    activity.binding.homeContent.bettingSection.visibility = View.VISIBLE
                } else {
                    activity.binding.homeContent.bettingSection.visibility = View.GONE
                    activity.binding.menuLayout.bettingItem.visibility = View.GONE
                }
            }

            // Codes 27 and 28 both open a chat with the activity's contact number.
            27 -> { AppDelegate.openChat(activity, activity.getContactNumber()) }

            28 -> { AppDelegate.openChat(activity, activity.getContactNumber()) }

            else -> {
                // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
                // call permission is needed.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = "tel:${activity.getContactNumber()}".toUri()
                activity.startActivity(callIntent)
            }
        }
    }
}
