/*
 * Preloads card accounts while a ViewPager is dragged. Each scroll callback compares the new
 * offset with the last one to infer the direction, then asks the adapter for the page being
 * revealed once the offset passes the threshold. The last offset is kept between callbacks and
 * reset when scrolling goes idle.
 */
package com.lanrovan.android.elvivik.service.listener;

import android.support.annotation.Keep;
import android.support.v4.view.ViewPager;

import com.lanrovan.android.elvivik.service.adapter.CardPagerAdapter;

@Keep
public class CardPageChangeListener extends BasePageChangeListener{

    /**
     * Threshold on positionOffset, which runs from 0 to 1, at which a preload fires; this is just
     * under half a page.
     */
    private static final float MIDDLE_OFFSET = 0.47f;

    private Direction direction;
    private float mLastPositionOffset;
    private CardPagerAdapter mCardPagerAdapter;


    public CardPageChangeListener(CardPagerAdapter cardPagerAdapter){
        mCardPagerAdapter = cardPagerAdapter;
    }

    @Override
    public void onPageScrollStateChanged(int state){
        super.onPageScrollStateChanged(state);

        //拖动停止，将上一次偏移量置为0
        if (state == ViewPager.SCROLL_STATE_IDLE){
            mLastPositionOffset = 0;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Skips the callback when no adapter was given or when position equals the page count.
        if (mCardPagerAdapter == null || position == mCardPagerAdapter.getCount()){
            return;
        }

        // A rising offset means LEFT, and an equal offset counts as RIGHT. For example, 0.5 after
        // 0.3 is LEFT and, being above 0.47, preloads position + 1.
        if (positionOffset > mLastPositionOffset){
            direction = CardPageChangeListener.Direction.LEFT;
        }else{
            direction = CardPageChangeListener.Direction.RIGHT;
        }
        mLastPositionOffset = positionOffset;

        //在向左滑动的过程中，右侧的界面逐渐展现，预加载下一页
        if (direction == CardPageChangeListener.Direction.LEFT){
            if (positionOffset > MIDDLE_OFFSET){
                mCardPagerAdapter.getAccount(position + 1);
            }
            //在向右滑动的过程中，当前页逐渐展现，预加载当前页
        }else{
            if (positionOffset < MIDDLE_OFFSET && positionOffset > 0){
                mCardPagerAdapter.getAccount(position);
            }
        }
    }

    private enum Direction{
        LEFT,
        RIGHT
    }
}
