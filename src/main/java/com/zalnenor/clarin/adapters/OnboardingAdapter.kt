/*
 * Pager adapter that inflates one page per Onboarding entry, showing its title and text plus an
 * image loaded by Glide while a progress bar is visible. Each inflated root is added to the
 * container and returned as the page's key object. isViewFromObject matches that object by
 * identity, and destroyItem removes the same view.
 */
package com.zalnenor.clarin.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zalnenor.clarin.databinding.OnboardingItemBinding
import com.zalnenor.clarin.model.Onboarding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class OnboardingAdapter(private val context: Context, private var onboarding: MutableList<Onboarding>): PagerAdapter() {

    override fun getCount(): Int {
        return onboarding.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = OnboardingItemBinding.inflate(inflater)
        val root = binding.root
        val slide = binding.slide
        val title = binding.title
        val text = binding.text
        val progress = binding.progressBar

        val slideInfo = onboarding.get(position)

        Glide.with(context)
            .load(slideInfo.image)
            .addListener(object : RequestListener<Drawable> {
                // Returning true tells Glide the resource has been handled, so this listener
                // itself hides the progress bar and sets the drawable.
                override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    progress.visibility = View.GONE
                    slide.setImageDrawable(resource)
                    return true
                }
                // Returning false lets Glide handle the failure as it normally would; the progress
                // bar is not hidden on this path.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false })
            .into(slide)
        title.text = slideInfo.title
        text.text = slideInfo.text

        // The root is both attached here and returned, so the pager can pair the view with this
        // position through isViewFromObject.
        container.addView(root, 0)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
